/*
 * Screen for creating, editing or republishing a spend-threshold discount activity. init reads the
 * mode and ids from the launching Intent and builds a list of threshold/discount tiers whose
 * EditTexts write straight back into each FullAmountPostDto. For edit or republish it loads the
 * existing activity to prefill tiers, dates, scope and coupon stacking. Clicks handled by
 * onViewClicked add tiers, pick dates through a picker dialog, choose a scope (possibly through a
 * product picker whose answer arrives in onActivityResult) and toggle coupon stacking, all kept in
 * fields. Confirm validates those fields and posts them either as a new activity (add and
 * republish) or as an edit of the loaded one.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AddActivityApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.ActionSheetDialog;
import com.torledor.OnTheWayShop.dto.ActivityDetailDto;
import com.torledor.OnTheWayShop.dto.FullAmountPostDto;
import com.torledor.OnTheWayShop.ui.mine.coupon.SelectCommodityActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.dateSelect.DatePickerDialog;
import com.torledor.OnTheWayShop.widget.dateSelect.bean.DateType;
import com.torledor.OnTheWayShop.widget.dateSelect.listener.OnSureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加满额活动
 */
public class FullAmountActivity extends BaseActivity {

    /**
     * Request code that ties the product-picker launch in the scope dialog to its result in
     * onActivityResult.
     */
    private static final int SOME_PRODUCTS = 1001;
    @Bind(R.id.rv_activity)
    RecyclerView rvActivity;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_used_scope)
    TextView tvUsedScope;
    @Bind(R.id.rb_used_with_coupon)
    RadioButton rbUsedWithCoupon;
    /**
     * Holds "add", "edit" or "republish", read from the Intent in init. It decides both whether
     * details are loaded and which request confirm sends.
     */
    private String intentType = "";
    private String id = "";
    private String meetSettingId = "";
    /**
     * The adapter holds this same list instance, so rows change only by editing this list and then
     * calling notifyDataSetChanged. The list is serialized to JSON as it stands on submit.
     */
    private List<FullAmountPostDto> list;//添加、修改、重新发布的集合
    private BaseQuickAdapter adapter;//列表适配器

    /**
     * Milliseconds since epoch, 0 until a date is picked or loaded. These are only compared during
     * confirm validation; the requests send the formatted label text instead.
     */
    private long startTime = 0;//开始时间戳
    private long endTime = 0;//结束时间戳

    /**
     * The scope dialog reports an index into this array: 0 maps to scopeIndex "1", while 1 goes
     * through the product picker and maps to "2".
     */
    private String[] usedScopes = {"全部商品", "部分商品可用"};//使用范围
    private String usedScope = "";//使用范围
    /**
     * Becomes "1" or "2" once chosen and stays empty before that. Confirm blocks the empty case by
     * requiring a non-empty scope label.
     */
    private String scopeIndex = "";//使用范围的下标(接口参数)
    private boolean isUsedWithCoupon = false;//是否与券同享
    /**
     * Comma-separated product ids, sent only when scopeIndex is not "1".
     */
    private String goodsId = "";//商品id(接口参数)

    @Override
    protected int getViewId() {
        return R.layout.activity_full_amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // These extras are only read here. id and meetSettingId identify the existing activity for
        // both the detail request and the edit save.
        intentType = getIntent().getStringExtra("intentType");
        id = getIntent().getStringExtra("id");
        meetSettingId = getIntent().getStringExtra("meetSettingId");

        switch (intentType) {
            case "add":
                break;
            case "edit":
            case "republish":
                getActivityDetail();
                break;
        }

        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<FullAmountPostDto, BaseViewHolder>(R.layout.item_new_activity, list) {
            @Override
            protected void convert(BaseViewHolder helper, FullAmountPostDto item) {

                // Rows are recycled, so this EditText may still carry the watcher from the item it
                // showed before. That watcher is kept in the view tag and removed first; otherwise
                // typing here would also overwrite the previous item's price.
                EditText etFullInput = helper.getView(R.id.et_full_input);
                if (etFullInput.getTag() instanceof TextWatcher) {
                    etFullInput.removeTextChangedListener((TextWatcher) etFullInput.getTag());
                }
                TextWatcher watcherFullInput = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setPrice(s.toString());
                    }
                };
                etFullInput.addTextChangedListener(watcherFullInput);
                etFullInput.setTag(watcherFullInput);
                // setText runs after the new watcher is attached, so it fires afterTextChanged
                // once and writes the item's own value back into it, leaving the item unchanged.
                etFullInput.setText(item.getPrice());

                EditText etMinusInput = helper.getView(R.id.et_minus_input);
                if (etMinusInput.getTag() instanceof TextWatcher) {
                    etMinusInput.removeTextChangedListener((TextWatcher) etMinusInput.getTag());
                }
                TextWatcher watcherMinusInput = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setCouponPrice(s.toString());
                    }
                };
                etMinusInput.addTextChangedListener(watcherMinusInput);
                etMinusInput.setTag(watcherMinusInput);
                etMinusInput.setText(item.getCouponPrice());

                // Makes a tap on the remove icon reach the OnItemChildClickListener registered in
                // initListener.
                helper.addOnClickListener(R.id.iv_remove);
            }
        };
        rvActivity.setLayoutManager(new LinearLayoutManager(context));
        rvActivity.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        rvActivity.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing from list is enough because the adapter shares it. notifyDataSetChanged
                // then rebinds every row, which reattaches each watcher to the item now in that
                // row.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_add_discount, R.id.ll_start_date, R.id.ll_end_date, R.id.ll_used_scope, R.id.rb_used_with_coupon, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_discount:      //添加优惠
                // A new tier starts with both fields empty, so confirm rejects it through
                // isAllInput until both have been typed.
                list.add(new FullAmountPostDto("", ""));
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_start_date:        //开始时间
                showDateDialog(1);
                break;
            case R.id.ll_end_date:          //结束时间
                showDateDialog(2);
                break;
            case R.id.ll_used_scope:        //使用范围
                // Choosing index 0 applies at once. The other choice only stores its text in
                // usedScope and opens the product picker; the shown scope and scopeIndex change
                // only when that picker returns RESULT_OK.
                new ActionSheetDialog.Builder(this).setTitle("请选择")
                        .addSheetItem(usedScopes)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which, String selectString) {
                                usedScope = selectString;
                                if (which == 0) {
                                    tvUsedScope.setText(usedScope);
                                    scopeIndex = "1";
                                } else {
                                    startForResult(null, SOME_PRODUCTS, SelectCommodityActivity.class);
                                }
                            }
                        }).show();
                break;
            case R.id.rb_used_with_coupon:  //与代金券共同使用
                // Reads the state after the click has toggled it. The requests use this flag, not
                // the button.
                isUsedWithCoupon = rbUsedWithCoupon.isChecked();
                break;
            case R.id.tv_confirm:           //确定发布
                // The checks run in this order and stop at the first failure, each showing its own
                // message.
                if (list.size() <= 0) {
                    showMessage("请新增优惠级别");
                    return;
                }

                if (!isAllInput()) {
                    showMessage("请先设置完整优惠级别");
                    return;
                }

                if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    showMessage("请选择开始时间");
                    return;
                }

                if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    showMessage("请选择结束时间");
                    return;
                }

                // Equal times are rejected too; for example, picking the same minute for start and
                // end gives startTime == endTime.
                if (startTime >= endTime) {
                    showMessage("请选择正确的时间");
                    return;
                }

                // Only the end must lie in the future, so a start time in the past passes.
                if (endTime <= System.currentTimeMillis()) {
                    showMessage("时间已过期");
                    return;
                }

                if (TextUtils.isEmpty(tvUsedScope.getText().toString())) {
                    showMessage("请选择适用范围");
                    return;
                }

                // Republish also creates a new activity rather than saving onto id. An intentType
                // other than these three values passes validation but sends nothing.
                switch (intentType) {
                    case "add":
                        addProductActivity();
                        break;
                    case "edit":
                        saveEditActivity();
                        break;
                    case "republish":
                        addProductActivity();
                        break;
                }
                break;
        }
    }

    /**
     * 所有优惠券输入框是否都已输入
     */
    private boolean isAllInput() {

        // Any tier with an empty threshold or an empty discount fails the whole check. The values
        // are not checked for being numeric or for their order.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPrice().equals("") || list.get(i).getCouponPrice().equals("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param type 代表开始日期、结束日期
     *             1：开始日期
     *             2：结束日期
     */
    private void showDateDialog(int type) {
        // Any type other than 1 is treated as the end date. The picked Date is kept both as a
        // timestamp for validation and as YMDHM text in the label, and that text is what gets
        // sent.
        new DatePickerDialog.Builder(context)
                .setTitle(type == 1 ? "选择开始时间" : "选择结束时间")
                .setType(DateType.TYPE_YMDHM)
                .setCancelListener(null)
                .setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        if (type == 1) {
                            startTime = date.getTime();
                            tvStartDate.setText(ToolUtils.millionToDateYMDHM(startTime));
                        } else {
                            endTime = date.getTime();
                            tvEndDate.setText(ToolUtils.millionToDateYMDHM(endTime));
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves goodsId, scopeIndex and the label as they were, even though
        // usedScope already holds the new choice.
        if (resultCode == RESULT_OK && requestCode == SOME_PRODUCTS) {
            // The picker returns the ids already joined without a trailing comma, e.g. "3,7".
            goodsId = data.getStringExtra("data_return");
            // usedScope was set to the option text when the dialog item was tapped, before the
            // picker opened.
            tvUsedScope.setText(usedScope);
            scopeIndex = "2";
        }
    }

    /**
     * 获取活动详情
     */
    private void getActivityDetail() {
        showLoading();
        Http.http.createApi(AddActivityApi.class)
                .getActivityDetail(id, meetSettingId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ActivityDetailDto>() {
                    @Override
                    public void success(ActivityDetailDto result) throws Exception {
                        dismissLoading();

                        // The detail carries one price pair, so any earlier tiers are replaced by
                        // a single tier built from it.
                        list.clear();
                        FullAmountPostDto bean = new FullAmountPostDto();
                        bean.setPrice(result.getPrice());
                        bean.setCouponPrice(result.getCouponPrice());
                        list.add(bean);
                        adapter.setNewData(list);

                        // The server's date strings are turned into timestamps and then
                        // reformatted, so the labels show the same YMDHM format a picked date
                        // would.
                        startTime = ToolUtils.dateToStamp(result.getActivityStartTime());
                        tvStartDate.setText(ToolUtils.millionToDateYMDHM(startTime));
                        endTime = ToolUtils.dateToStamp(result.getActivityEndTime());
                        tvEndDate.setText(ToolUtils.millionToDateYMDHM(endTime));

                        scopeIndex = result.getScope();
                        // Any scope other than "1" is shown as the partial-products option.
                        tvUsedScope.setText(scopeIndex.equals("1") ? "全部商品" : "部分商品可用");
                        if (scopeIndex.equals("1")) {
                            goodsId = "";
                        } else {
                            List<ActivityDetailDto.MeetGoodsListBean> meetGoodsList = result.getMeetGoodsList();
                            // Ids are joined with a trailing comma that is then cut off: ids 3 and
                            // 7 give "3,7," and then "3,7". With no goods, goodsId stays ""
                            // because the length check skips the cut.
                            for (ActivityDetailDto.MeetGoodsListBean goodsBean : meetGoodsList) {
                                goodsId += goodsBean.getId() + ",";
                            }

                            if (goodsId.length() > 1) {
                                goodsId = goodsId.substring(0, goodsId.length() - 1);
                            }
                        }

                        // "1" means stacking with coupons is allowed, matching the "1"/"2" sent on
                        // submit.
                        isUsedWithCoupon = result.getCouponSuperposition().equals("1");
                        rbUsedWithCoupon.setChecked(isUsedWithCoupon);
                    }

                    @Override
                    public void fail(int code, String message) throws Exception {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    /**
     * 添加满额活动
     */
    private void addProductActivity() {
        showLoading();
        // The end date comes before the start date, both as label text. Tiers go as a JSON array
        // of the list items, coupon stacking becomes "1" or "2", and goods ids are blanked for the
        // all-products scope.
        Http.http.createApi(AddActivityApi.class)
                .addAllProductActivity(
                        tvEndDate.getText().toString(),
                        tvStartDate.getText().toString(),
                        JSON.toJSONString(list),
                        isUsedWithCoupon ? "1" : "2",
                        scopeIndex.equals("1") ? "" : goodsId,
                        scopeIndex,
                        "1"
                )
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        // The screen closes only on success. On failure it stays open with the
                        // entered values, so the user can retry.
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }

    /**
     * 保存编辑详情
     */
    private void saveEditActivity() {
        showLoading();
        // Sends the same payload as addProductActivity plus id and meetSettingId, which target the
        // activity loaded in getActivityDetail.
        Http.http.createApi(AddActivityApi.class)
                .saveEditActivity(
                        id,
                        meetSettingId,
                        tvEndDate.getText().toString(),
                        tvStartDate.getText().toString(),
                        JSON.toJSONString(list),
                        isUsedWithCoupon ? "1" : "2",
                        scopeIndex.equals("1") ? "" : goodsId,
                        scopeIndex,
                        "1"
                )
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }
}
