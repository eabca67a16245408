/*
 * Signs a shop's goods up for a flash-sale activity. getTitleData loads the activities and makes
 * the first one current. getDescData then loads that activity's time slots and rebuilds
 * selectGoodsDtoList with one empty goods selection per slot, matched by activitySettingId.
 * Tapping a slot starts KillSeiectActivity with that slot's selection, and onActivityResult puts
 * the edited one back; the adapter reads the list to show per-slot counts. Submit flattens every
 * selection into one JSON list sent with activityId, and picking another activity reloads the
 * slots and discards all selections.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.KillApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.ActivitySettingGoodsDetailsDto;
import com.torledor.OnTheWayShop.dto.ActivitySettingGoodsDetailsSubmitDto;
import com.torledor.OnTheWayShop.dto.PostKillDto;
import com.torledor.OnTheWayShop.dto.SelectKillGoodsDto;
import com.torledor.OnTheWayShop.dto.SignKillDescDto;
import com.torledor.OnTheWayShop.dto.SingKillTitleDto;
import com.torledor.OnTheWayShop.dto.SpikeSelectGoodsDto;
import com.torledor.OnTheWayShop.dto.SpikeSelectSubmitDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SignUpSeckillActivity extends BaseActivity {
    @Bind(R.id.ll_activity_stage)
    LinearLayout llActivityStage;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rc_desc)
    RecyclerView recyclerView;
    private BaseQuickAdapter signKillDescAdapter;
    /**
     * Starting rows for the adapter, empty until setNewData supplies the slots.
     */
    private List<SignKillDescDto> mDescList = new ArrayList<>();
    private List<PostKillDto> postList = new ArrayList<>();
    private String postData;
    /**
     * Activities from the last title request. It stays null until one succeeds, and the stage
     * click checks that before opening the picker.
     */
    private List<SingKillTitleDto> mList;
    /**
     * Id of the activity shown in tvTitle, set on load or by the picker, and sent as the setting
     * id on submit.
     */
    private String activityId;
    @Bind(R.id.cb_image)
    ImageView cbImage;
    @Bind(R.id.cb_image2)
    ImageView cbImage2;
    // 1 when the checkbox is checked, 2 when it is not
    private int isActivity = 2;
    /**
     * Same 1/2 encoding as isActivity, toggled by cbImage2. Both flags are copied as strings into
     * every submitted item.
     */
    private int isDiscount = 2;

    /**
     * One entry per slot of the current activity, matched to a slot by activitySettingId, and
     * rebuilt empty whenever the slots load.
     */
    private List<SpikeSelectGoodsDto> selectGoodsDtoList = new ArrayList<>();

    @Override
    protected void init(Bundle bundle) {
        // Each row shows the slot name and the number of goods chosen for it, found by scanning
        // the selections for the slot's id. With no match or an empty list the count stays 0 and
        // the row asks for a choice; with three goods it reads as three selected.
        signKillDescAdapter = new BaseQuickAdapter<SignKillDescDto, BaseViewHolder>(R.layout.item_sign_kill_desc, mDescList) {
            @Override
            protected void convert(BaseViewHolder helper, SignKillDescDto item) {
                helper.setText(R.id.activity_name, item.getName());
                int size = 0;
                for (SpikeSelectGoodsDto selectGoodsDto : selectGoodsDtoList) {
                    if (selectGoodsDto.getActivitySettingId().equals(item.getId())) {
                        size = selectGoodsDto.getGoodsDtoList().size();
                    }
                }
                helper.setText(R.id.txt_tip, size == 0 ? "请选择活动商品" : "已选" + size + "个商品");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(signKillDescAdapter);
    }

    @Override
    protected void initListener() {
        // Loading starts here, and the response callbacks use signKillDescAdapter, so that adapter
        // must already be built.
        getTitleData();
        signKillDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SignKillDescDto item = (SignKillDescDto) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The tapped slot's current selection is passed on so the next screen can start
                // from it; if no entry matches, the bundle goes out empty. The edited selection
                // comes back through request code 1001.
                for (SpikeSelectGoodsDto selectGoodsDto : selectGoodsDtoList) {
                    if (selectGoodsDto.getActivitySettingId().equals(item.getId())) {
                        bundle.putSerializable("spikeSelectGoodsDto", selectGoodsDto);
                    }
                }
                startForResult(bundle, 1001, KillSeiectActivity.class);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sign_up_seckill;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled pick (RESULT_CANCELED, 0) is ignored and the
        // earlier selection is kept.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1001:
                // The returned selection replaces the entry with the same slot id. If the slots
                // were reloaded for another activity in the meantime and no id matches, the result
                // is dropped. notifyDataSetChanged then refreshes the counts.
                SpikeSelectGoodsDto spikeSelectGoodsDto = (SpikeSelectGoodsDto) data.getSerializableExtra("spikeSelectGoodsDto");
                for (int i = 0; i < selectGoodsDtoList.size(); i++) {
                    if (selectGoodsDtoList.get(i).getActivitySettingId().equals(spikeSelectGoodsDto.getActivitySettingId())) {
                        selectGoodsDtoList.set(i, spikeSelectGoodsDto);
                    }
                }
                signKillDescAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_activity_stage, R.id.btn_submit, R.id.cb_image, R.id.cb_image2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_stage:
                if (mList == null || mList.size() == 0) {
                    showMessage("暂无活动~");
                    return;
                } else {
                    optionPicker(mList, "");
                }
                break;
            case R.id.btn_submit:
                // b turns true when any slot has at least one good: slots holding 0, 2 and 0 goods
                // pass, and all zeros stop here.
                boolean b = false;
                for (SpikeSelectGoodsDto spikeSelectGoodsDto : selectGoodsDtoList) {
                    if (spikeSelectGoodsDto.getGoodsDtoList() != null && spikeSelectGoodsDto.getGoodsDtoList().size() > 0) {
                        b = true;
                    }
                }
                if (!b) {
                    showMessage("请至少设置一个时段的商品~");
                    return;
                }

                List<SpikeSelectSubmitDto> submitDtoList = new ArrayList<>();
                // Flattens the selections into one submit item per chosen good across all slots.
                // Slots with 2 and 1 goods give 3 items, each tagged with its slot id and both
                // checkbox flags.
                for (SpikeSelectGoodsDto spikeSelectGoodsDto : selectGoodsDtoList) {
                    for (SelectKillGoodsDto selectKillGoodsDto : spikeSelectGoodsDto.getGoodsDtoList()) {
                        SpikeSelectSubmitDto submitDto = new SpikeSelectSubmitDto();
                        // Type 2 goods carry one price and stock on the goods itself, the same
                        // fields ServiceGuiGeAcyivity fills. Any other type sends a details list
                        // with one price and stock per entry of getSelectGoodsSkuDtoList.
                        if (selectKillGoodsDto.getType() == 2) {
                            submitDto.setActivitySettingId(spikeSelectGoodsDto.getActivitySettingId());
                            submitDto.setIsActivity(isActivity + "");
                            submitDto.setIsDiscount(isDiscount + "");
                            submitDto.setGoodsId(selectKillGoodsDto.getId());
                            submitDto.setRepertory(selectKillGoodsDto.getSeckillRepertory());
                            submitDto.setSeckillPrice(selectKillGoodsDto.getSeckillPrice());
                        } else {
                            submitDto.setActivitySettingId(spikeSelectGoodsDto.getActivitySettingId());
                            submitDto.setIsActivity(isActivity + "");
                            submitDto.setIsDiscount(isDiscount + "");
                            submitDto.setGoodsId(selectKillGoodsDto.getId());
                            List<ActivitySettingGoodsDetailsSubmitDto> submitDetailsList = new ArrayList<>();
                            for (ActivitySettingGoodsDetailsDto detailsDto : selectKillGoodsDto.getSelectGoodsSkuDtoList()) {
                                ActivitySettingGoodsDetailsSubmitDto settingGoodsDetailsSubmitDto = new ActivitySettingGoodsDetailsSubmitDto();
                                settingGoodsDetailsSubmitDto.setGoodsDetailsId(detailsDto.getGoodsDetailsId());
                                settingGoodsDetailsSubmitDto.setRepertory(detailsDto.getRepertory());
                                settingGoodsDetailsSubmitDto.setSeckillPrice(detailsDto.getSeckillPrice());
                                submitDetailsList.add(settingGoodsDetailsSubmitDto);
                            }
                            submitDto.setActivitySettingGoodsDetails(submitDetailsList);
                        }
                        submitDtoList.add(submitDto);
                    }
                }
                // The payload is logged at error level, then sent with activityId as the setting
                // id.
                Timber.e("请求数据===" + JSON.toJSONString(submitDtoList));
                addShopActivity(activityId, JSON.toJSONString(submitDtoList));
                break;
            case R.id.cb_image:
                // Toggles the flag between 1 and 2 and swaps the background, so the icon matches
                // the value that will be submitted.
                if (isActivity == 1) {
                    isActivity = 2;
                    cbImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_checkbox_normal));
                } else {
                    isActivity = 1;
                    cbImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_checkbox_press));
                }
                break;
            case R.id.cb_image2:
                if (isDiscount == 1) {
                    isDiscount = 2;
                    cbImage2.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_checkbox_normal));
                } else {
                    isDiscount = 1;
                    cbImage2.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_checkbox_press));
                }
                break;
        }
    }

    /**
     * Shows the loading indicator and fetches the activities. On a non-empty result the first one
     * becomes current, the whole list is kept for the picker and its slots are requested. An empty
     * result only hides the indicator and leaves the title, id and slots as they were.
     */
    public void getTitleData() {
        {
            showLoading();
            Http.http.createApi(KillApi.class)
                    .getTitleData()
                    .compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<List<SingKillTitleDto>>() {
                        @Override
                        public void success(List<SingKillTitleDto> result) throws IOException {
                            dismissLoading();
                            if (result != null && result.size() > 0) {
                                tvTitle.setText(result.get(0).getName());
                                activityId = result.get(0).getId();
                                mList = result;
                                getDescData(activityId);
                            }
                        }

                        @Override
                        public void fail(int errorCode, String msg) {
                            dismissLoading();
                            showMessage(msg);
                        }
                    });
        }
    }

    /**
     * Fetches one activity's slots without a loading indicator. Success rebuilds
     * selectGoodsDtoList with an empty selection per slot before handing the rows to the adapter,
     * so convert finds an entry for every row and earlier picks are discarded. Failure clears both
     * lists, so no old slots can be submitted.
     */
    public void getDescData(String id) {
        {
            Http.http.createApi(KillApi.class)
                    .getDescData(id)
                    .compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<List<SignKillDescDto>>() {
                        @Override
                        public void success(List<SignKillDescDto> result) throws IOException {
                            selectGoodsDtoList.clear();
                            for (SignKillDescDto signKillDescDto : result) {
                                SpikeSelectGoodsDto selectGoodsDto = new SpikeSelectGoodsDto();
                                selectGoodsDto.setActivitySettingId(signKillDescDto.getId());
                                selectGoodsDto.setGoodsDtoList(new ArrayList<>());
                                selectGoodsDtoList.add(selectGoodsDto);
                            }
                            signKillDescAdapter.setNewData(result);
                        }

                        @Override
                        public void fail(int errorCode, String msg) {
                            selectGoodsDtoList.clear();
                            signKillDescAdapter.setNewData(new ArrayList<>());
                            showMessage(msg);
                        }
                    });
        }
    }

    /**
     * Submits the serialised list. On success it shows a pending-review message and closes the
     * screen; on failure it only shows the message and leaves the selections in place for another
     * try.
     */
    private void addShopActivity(String settingId, String data) {

        {
            showLoading();
            Http.http.createApi(KillApi.class)
                    .addShopActivity(settingId, data)
                    .compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<String>() {

                        @Override
                        public void success(String result) throws Exception {
                            dismissLoading();
                            showMessage("报名成功，请等待审核~");
                            finish();
                        }

                        @Override
                        public void fail(int errorCode, String msg) throws Exception {
                            dismissLoading();
                            showMessage(msg);
                        }
                    });
        }
    }

    /**
     * Names are added in list order, so the position the picker reports indexes
     * signKillDescDtoList directly. The tile argument becomes the picker title.
     */
    public void optionPicker(final List<SingKillTitleDto> signKillDescDtoList, String tile) {
        List<String> strings = new ArrayList<>();
        for (SingKillTitleDto killDescDto : signKillDescDtoList) {
            strings.add(killDescDto.getName());
        }
        OptionPicker picker = new OptionPicker(context, strings);
        picker.setTitleText(tile);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(Color.parseColor("#F8F8F8"));
        picker.setLineSpaceMultiplier(3);
        picker.setTextSize(14);
        picker.setTextColor(getResources().getColor(R.color.color_333333));
        picker.setSubmitText("完成");
        picker.setSubmitTextSize(14);
        picker.setSubmitTextColor(Color.parseColor("#F4C726"));
        picker.setCancelText("取消");
        picker.setCancelTextSize(14);
        picker.setCancelTextColor(Color.parseColor("#666666"));
        picker.setDividerColor(Color.parseColor("#EAECEE"));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setCanceledOnTouchOutside(false);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setSelectedIndex(0);
        picker.setTitleTextColor(getResources().getColor(R.color.color_333333));
        // Picking an option makes it the current activity and reloads its slots, which discards
        // all goods chosen so far.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                tvTitle.setText(option);
                activityId = signKillDescDtoList.get(position).getId();
                getDescData(activityId);
            }
        });
        picker.show();
    }
}
