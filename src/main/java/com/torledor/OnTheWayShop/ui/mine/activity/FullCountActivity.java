/*
 * Builds a form for a per-piece promotion and sends it to the server as a new or edited activity.
 * The form holds tiers, each a piece count with either an amount off or a discount rate, plus a
 * start and end time, a goods scope and a coupon-stacking flag. init reads the launch mode from
 * the intent, loads existing details for edit and republish, and sets up a RecyclerView whose rows
 * write typed text straight into the FullPiecePostDto items in list. onViewClicked handles adding
 * tiers, the date pickers, the scope choice and confirm. Confirm validates the form step by step,
 * then calls addProductActivity or saveEditActivity. settingType ("2" or "3") is shared by the
 * radio group, the row labels and the request body.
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
import android.widget.RadioGroup;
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
import com.torledor.OnTheWayShop.dto.FullCountPostDto;
import com.torledor.OnTheWayShop.dto.FullPiecePostDto;
import com.torledor.OnTheWayShop.ui.mine.coupon.SelectCommodityActivity;
import com.torledor.OnTheWayShop.utils.ToolUtils;
import com.torledor.OnTheWayShop.widget.dateSelect.DatePickerDialog;
import com.torledor.OnTheWayShop.widget.dateSelect.bean.DateType;
import com.torledor.OnTheWayShop.widget.dateSelect.listener.OnSureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述 : 满件满减
 */
public class FullCountActivity extends BaseActivity {
    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.rb_reduction)
    RadioButton rbReduction;
    @Bind(R.id.rb_discount)
    RadioButton rbDiscount;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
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
     * "add", "edit" or "republish", taken from the intent; decides whether details are loaded and
     * which request confirm sends.
     */
    private String intentType = "";
    /**
     * id and meetSettingId identify the existing activity for getActivityDetail and
     * saveEditActivity.
     */
    private String id = "";
    private String meetSettingId = "";
    /**
     * Request code matched in onActivityResult when the goods picker returns.
     */
    private static final int SOME_PRODUCTS = 1001;
    /**
     * "2" is the amount-off mode and "3" the discount-rate mode, as set by the radio group
     * listener; init overwrites this default with the intent value.
     */
    private String settingType = "2";

    private BaseQuickAdapter adapter;
    /**
     * Backing data of the adapter; each row edits its element in place, and confirm validates and
     * serializes this list.
     */
    private List<FullPiecePostDto> list;
    /**
     * Epoch milliseconds set by the date picker or the loaded details; 0 until chosen, and confirm
     * compares these numbers rather than the shown text.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Choosing index 0 sets the scope at once; index 1 opens the goods picker first.
     */
    private String[] usedScopes = new String[]{"全部商品", "部分商品可用"};
    /**
     * Text of the chosen sheet item, shown in tvUsedScope only once the scope is settled.
     */
    private String usedScope = "";
    /**
     * Empty until a scope is chosen; sent as the scope and decides whether goodsId goes into the
     * request.
     */
    private String scopeIndex = "";//全部商品1   部分商品2
    /**
     * Sent as "1" when true and "2" otherwise.
     */
    private boolean isUsedWithCoupon = false;
    /**
     * Only sent when scopeIndex is not "1"; otherwise an empty string goes out instead.
     */
    private String goodsId = "";//部分商品可用，商品id

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_full_count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder and attaches the @OnClick
        // listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The launching screen must pass intentType and settingType, since both are used below
        // without a null check.
        intentType = getIntent().getStringExtra("intentType");
        id = getIntent().getStringExtra("id");
        meetSettingId = getIntent().getStringExtra("meetSettingId");
        settingType = getIntent().getStringExtra("settingType");
        // "add" starts from an empty form; "edit" and "republish" both load the stored details,
        // and any other value also leaves the form empty.
        switch (intentType) {
            case "add":
                break;
            case "edit":
            case "republish":
                // The callback reads list and adapter, which are created below; this relies on the
                // response arriving after init returns.
                getActivityDetail();
                break;
        }
        if (settingType.equals("2")) {
            rbReduction.setChecked(true);
        } else {
            rbDiscount.setChecked(true);
        }

        list = new ArrayList<>();
        // Each row shows one tier, with two inputs bound to that tier's meetNum and discount.
        adapter = new BaseQuickAdapter<FullPiecePostDto, BaseViewHolder>(R.layout.item_new_activity, list) {
            @Override
            protected void convert(BaseViewHolder viewHolder, FullPiecePostDto item) {
                // The labels depend on settingType at bind time, which is why the radio group
                // listener calls notifyDataSetChanged to relabel every row.
                if (settingType.equals("2")) {
                    viewHolder.setText(R.id.tv_full_text, "件");
                    viewHolder.setText(R.id.tv_minus_title1, "减");
                    viewHolder.setText(R.id.tv_minus_title2, "元");
                } else {
                    viewHolder.setText(R.id.tv_full_text, "件");
                    viewHolder.setText(R.id.tv_minus_title1, "打");
                    viewHolder.setText(R.id.tv_minus_title2, "折");
                }
                EditText editFullText = viewHolder.getView(R.id.et_full_input);
                // Rows are recycled, so the watcher left by the previous item is kept in the tag
                // and removed here; otherwise typing would also write into whatever item the view
                // showed before.
                if (editFullText.getTag() instanceof TextWatcher) {
                    editFullText.removeTextChangedListener((TextWatcher) editFullText.getTag());
                }
                TextWatcher watcher = new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes the typed text straight into the item, so list always holds what
                        // is on screen.
                        item.setMeetNum(s.toString());
                    }
                };
                editFullText.addTextChangedListener(watcher);
                editFullText.setTag(watcher);
                // The watcher is already attached, so this setText fires afterTextChanged once and
                // writes the same value back into the item.
                editFullText.setText(item.getMeetNum());

                EditText editMinusText = viewHolder.getView(R.id.et_minus_input);
                if (editMinusText.getTag() instanceof TextWatcher) {
                    editMinusText.removeTextChangedListener((TextWatcher) editMinusText.getTag());
                }
                TextWatcher watcher2 = new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setDiscount(s.toString());
                    }
                };
                editMinusText.addTextChangedListener(watcher2);
                editMinusText.setTag(watcher2);
                editMinusText.setText(item.getDiscount());

                // Registers the remove icon so its taps reach the OnItemChildClickListener set in
                // initListener.
                viewHolder.addOnClickListener(R.id.iv_remove);
            }
        };
        rvActivity.setLayoutManager(new LinearLayoutManager(context));
        rvActivity.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these two ids change the mode; any other id leaves settingType as it was.
                if (checkedId == R.id.rb_reduction) {
                    settingType = "2";
                } else if (checkedId == R.id.rb_discount) {
                    settingType = "3";
                }
                adapter.notifyDataSetChanged();
            }
        });
        rvActivity.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tier at the tapped position, then a full refresh rebinds the
                // remaining rows to their items.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_add_discount, R.id.ll_start_date, R.id.ll_end_date, R.id.ll_used_scope, R.id.tv_confirm, R.id.rb_used_with_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_discount:
                // A new tier starts with both values empty, and isAllInput blocks confirm until
                // both are typed.
                list.add(new FullPiecePostDto("", ""));
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_start_date:
                // 1 selects the start time and 2 the end time in showDateDialog.
                showDateDialog(1);
                break;
            case R.id.ll_end_date:
                showDateDialog(2);
                break;
            case R.id.ll_used_scope:
                new ActionSheetDialog.Builder(this)
                        .setTitle("请选择")
                        .addSheetItem(usedScopes)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which, String data) {
                                usedScope = data;
                                // The first item sets the scope immediately. The second sets it
                                // only when the picker returns RESULT_OK in onActivityResult, so
                                // cancelling the picker keeps the previous scope.
                                if (which == 0) {
                                    tvUsedScope.setText(usedScope);
                                    scopeIndex = "1";
                                } else {
                                    startForResult(null, SOME_PRODUCTS, SelectCommodityActivity.class);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_confirm:
                // Checks run in order: at least one tier, every tier filled, both dates shown,
                // start before end, end in the future, scope chosen. The first failure shows its
                // message and stops.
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
                // Equal times are rejected too; for example, a start of 5000 and an end of 5000
                // fail here.
                if (startTime >= endTime) {
                    showMessage("请选择正确的时间");
                    return;
                }
                // Only the end must be later than now; a start already in the past is accepted.
                if (endTime <= System.currentTimeMillis()) {
                    showMessage("时间已过期");
                    return;
                }
                if (TextUtils.isEmpty(tvUsedScope.getText().toString())) {
                    showMessage("请选择适用范围");
                    return;
                }
                // "republish" creates a new activity through the same request as "add", while
                // "edit" updates the existing one.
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
            case R.id.rb_used_with_coupon:
                // Reads the button's state after the click has been applied to it.
                isUsedWithCoupon = rbUsedWithCoupon.isChecked();
                break;
        }
    }

    /**
     * Returns false at the first tier with an empty meetNum or discount. An empty list returns
     * true, which is why confirm checks the size first.
     */
    private boolean isAllInput() {
        for (FullPiecePostDto dto : list) {
            if (dto.getMeetNum().equals("") || dto.getDiscount().equals("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * type 1 writes startTime and the start label; any other value writes the end. The picker
     * works to the minute, and cancelling changes nothing.
     */
    private void showDateDialog(final int type) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context)
                .setTitle(type == 1 ? "选择开始时间" : "选择结束时间")
                .setType(DateType.TYPE_YMDHM)
                .setCancelListener(null)
                .setSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        // Stores the raw milliseconds for the confirm check and shows them
                        // formatted in the label.
                        if (type == 1) {
                            startTime = date.getTime();
                            tvStartDate.setText(ToolUtils.millionToDateYMDHM(startTime));
                        } else {
                            endTime = date.getTime();
                            tvEndDate.setText(ToolUtils.millionToDateYMDHM(endTime));
                        }
                    }
                });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the picker, keeps the earlier scope and
        // goodsId.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SOME_PRODUCTS:
                    // Selected ids arrive comma-joined without a trailing comma, e.g. "12,34".
                    goodsId = data.getStringExtra("data_return");
                    // usedScope was set to the second sheet item before the picker opened, so the
                    // label now shows the partial-goods choice.
                    tvUsedScope.setText(usedScope);
                    scopeIndex = "2";
                    break;
            }
        }
    }

    /**
     * 获取详情
     */
    private void getActivityDetail() {
        showLoading();
        Http.http.createApi(AddActivityApi.class).getActivityDetail(id, meetSettingId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ActivityDetailDto>() {
                    @Override
                    public void success(ActivityDetailDto result) throws Exception {
                        dismissLoading();
                        // The details carry a single tier, so the list is replaced by exactly one
                        // row.
                        list.clear();
                        FullPiecePostDto dto = new FullPiecePostDto();
                            dto.setMeetNum(result.getMeetNum());
                            // 满件减 keeps its amount in couponPrice, 满件打折 its rate in discount.
                            dto.setDiscount(settingType.equals("2") ? result.getCouponPrice() : result.getDiscount());
                            list.add(dto);
                        // Hands the same list instance back to the adapter, so later edits still
                        // go to the fields that list reads.
                        adapter.setNewData(list);
                        // The server time is parsed to milliseconds so the confirm check works,
                        // then shown in the picker's format.
                        startTime = ToolUtils.dateToStamp(result.getActivityStartTime());
                        tvStartDate.setText(ToolUtils.millionToDateYMDHM(startTime));
                        endTime = ToolUtils.dateToStamp(result.getActivityEndTime());
                        tvEndDate.setText(ToolUtils.millionToDateYMDHM(endTime));
                        scopeIndex = result.getScope();
                        // Any scope other than "1" is shown as the partial-goods choice.
                        tvUsedScope.setText(scopeIndex.equals("1") ? "全部商品" : "部分商品可用");
                        if (scopeIndex.equals("1")) {
                            goodsId = "";
                        } else {
                            // Joins the ids with a trailing comma and trims it afterwards;
                            // starting from an empty goodsId, ids 12 and 34 give "12,34," and then
                            // "12,34".
                            for (ActivityDetailDto.MeetGoodsListBean bean : result.getMeetGoodsList()) {
                                goodsId = goodsId + bean.getId() + ",";
                            }
                            // When nothing was appended, the string stays short and no trimming
                            // happens.
                            if (goodsId.length() > 1) {
                                goodsId = goodsId.substring(0, goodsId.length() - 1);
                            }
                        }
                        // "1" means coupon stacking is allowed, matching the "1"/"2" encoding sent
                        // on confirm.
                        rbUsedWithCoupon.setChecked(result.getCouponSuperposition().equals("1"));
                        isUsedWithCoupon = rbUsedWithCoupon.isChecked();
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        // On failure the form keeps its current values and the server message is shown.
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * 新增
     */
    private void addProductActivity() {
        showLoading();
        // In mode "2" each tier is rewrapped as a FullCountPostDto; in mode "3", postList stays
        // empty and the FullPiecePostDto list is serialized as it is.
        List<FullCountPostDto> postList = new ArrayList<>();
        if (settingType.equals("2")) {
            for(FullPiecePostDto dto:this.list){
                postList.add(new FullCountPostDto(dto.getMeetNum(), dto.getDiscount()));
            }
        }
        // Dates go out as the displayed text, with the end date first in the argument order.
        // goodsId is replaced by an empty string when the scope is "1".
        Http.http.createApi(AddActivityApi.class)
                .addAllProductActivity(tvEndDate.getText().toString(), tvStartDate.getText().toString(),
                        JSON.toJSONString(settingType.equals("2") ? postList : list),
                        isUsedWithCoupon ? "1" : "2", scopeIndex.equals("1") ? "" : goodsId,
                        scopeIndex, settingType)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        // Success closes the screen; failure keeps the form open with the server
                        // message so the user can retry.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

    /**
     * 编辑
     */
    private void saveEditActivity() {
        // Passes id and meetSettingId as well, so the server updates the existing activity instead
        // of creating one.
        showLoading();
        // Sends the tiers and settingType as addProductActivity does.
        List<FullCountPostDto> postList = new ArrayList<>();
        for (FullPiecePostDto dto : this.list) {
            postList.add(new FullCountPostDto(dto.getMeetNum(), dto.getDiscount()));
        }
        Http.http.createApi(AddActivityApi.class)
                .saveEditActivity(id, meetSettingId, tvEndDate.getText().toString(), tvStartDate.getText().toString(),
                        JSON.toJSONString(settingType.equals("2") ? postList : list), isUsedWithCoupon ? "1" : "2", scopeIndex.equals("1") ? "" : goodsId,
                        scopeIndex, settingType)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        // As with a new activity, success closes the screen and failure leaves the
                        // form for another try.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }
}
