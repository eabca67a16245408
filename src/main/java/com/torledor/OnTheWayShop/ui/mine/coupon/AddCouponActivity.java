/*
 * Builds a coupon from a form and sends it to the coupon API, or fetches an existing coupon first
 * when an id is given. The user's choices are kept in private fields, not read back from the
 * views: the radio buttons, the switch, the date pickers, the range sheet and two result screens
 * (request codes 17 and 18) set them. The submit branch of onViewClicked derives conditionType and
 * meetSuperposition, checks the fields in a fixed order and only then calls AddCouppon. AddCouppon
 * reports the server's reply and closes the screen on success.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AddCopuPonApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.ActionSheetDialog;
import com.torledor.OnTheWayShop.dto.DeaCopuponDto;
import com.torledor.OnTheWayShop.event.CouponEvent;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.io.IOException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Views come from AddCouponActivity$$ViewBinder once onCreate calls ButterKnife.bind. Each field
 * below must match a view id in activity_add_coupon.
 */
public class AddCouponActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.radioButton)
    RadioButton radioButton;
    @Bind(R.id.radioButton2)
    RadioButton radioButton2;
    @Bind(R.id.rg_coupon_type)
    RadioGroup rgCouponType;
    @Bind(R.id.et_denomination)
    EditText etDenomination;
    @Bind(R.id.et_condition)
    EditText etCondition;
    @Bind(R.id.et_count)
    EditText etCount;
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.ll_limit)
    LinearLayout llLimit;
    @Bind(R.id.tv_satrt_date)
    TextView tvSatrtDate;
    @Bind(R.id.ll_start_date)
    LinearLayout llStartDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.ll_end_date)
    LinearLayout llEndDate;
    @Bind(R.id.tv_range)
    TextView tvRange;
    @Bind(R.id.ll_range)
    LinearLayout llRange;
    @Bind(R.id.btn_determine)
    Button btnDetermine;
    @Bind(R.id.sw_not_limit)
    Switch aSwitch;
    @Bind(R.id.ll_check)
    LinearLayout linearLayoutCheck;
    /**
     * Coupon id from the "id" extra. When it is empty, init loads nothing and the form starts
     * blank. It is sent unchanged as the id argument of addCopupon.
     */
    private String id = "";
    /**
     * Sets the toolbar title: 1, 2 or 3. It is also sent to the server. Only types 1 and 2 post a
     * CouponEvent after a successful save.
     */
    private int type = 1;
    /**
     * The "data_return" value from LimitActivity. The value "all" selects no limit, and any other
     * value selects a per-person cap.
     */
    private String typeGoods;
    /**
     * Per-person cap as text, taken from LimitActivity's "limit" extra or from the fetched
     * coupon's restrictSum. It is sent as restrictSum.
     */
    private String limit;
    private int conditionType;//优惠券类型
    /**
     * 0 means no range has been settled yet, and submit refuses it. 1 means all goods and 3 means
     * selected goods. getData can also set 2, and it stores a fetched 4 as 3.
     */
    private int goodsType;//商品范围
    private int limitNumType;//1不限次 2每人限领
    /**
     * Read by the picker callback when a date is confirmed, so it must be set before selectDate
     * runs.
     */
    private int timeType;//1开始时间 2结束时间
    private String startTime;//开始时间
    private String endTime;
    private int restrictSum;//限张
    /**
     * 1 when aSwitch is on and 2 when it is off. It is recomputed on every submit.
     */
    private int meetSuperposition;//满减
    /**
     * Items of the range sheet. Index 0 means all goods, and any other index starts goods
     * selection.
     */
    private String[] titles = {"全部商品", "部分商品可用"};
    /**
     * Ids of the chosen goods joined by commas. It is set from SelectCommodityActivity's result or
     * rebuilt by getData.
     */
    private String goodsId;

    @Override
    protected int getViewId() {
        return R.layout.activity_add_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the @Bind fields and attaches the click handlers.
        // A view missing from the layout makes the bind fail here.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A type outside 1 to 3 leaves the toolbar title unchanged.
        if (type == 1) {
            toolbar.setTitle("新增优惠券");
        } else if (type == 2) {
            toolbar.setTitle("修改优惠券");
        }else if (type==3){
            toolbar.setTitle("重新发布");
        }
        // TextUtils.isEmpty is true for both null and "", so a missing "id" extra also skips the
        // fetch.
        if (!TextUtils.isEmpty(id)) {
            getData();
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
        // getInt returns 0 when the extra is absent. That would give no title, and neither save
        // event would be posted.
        type = bundle.getInt("type");
    }

    @OnClick({R.id.ll_start_date, R.id.ll_end_date, R.id.ll_range, R.id.ll_limit, R.id.btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date:
                timeType = 1;
                selectDate();
                break;
            case R.id.ll_end_date:
                timeType = 2;
                selectDate();
                break;
            case R.id.ll_range:
                // Picking a range only changes goodsType and goodsId. tvRange shows the result.
                new ActionSheetDialog.Builder(AddCouponActivity.this)
                        .setTitle("请选择")
                        .addSheetItem(titles)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {

                            @Override
                            public void onItemClick(int which, String item) {
                                if (which == 0) {
                                    goodsType = 1;
                                    tvRange.setText("全部商品");
                                } else {
                                    tvRange.setText("请选择");
                                    goodsId = "";
                                    goodsType = 0;
                                    // Request code 17 is matched in onActivityResult, which sets
                                    // goodsType to 3 and stores the returned ids.
                                    startForResult(null, 17, SelectCommodityActivity.class);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.ll_limit:
                // Request code 18 is matched in onActivityResult, which sets limitNumType, limit
                // and the tvLimit text.
                startForResult(null, 18, LimitActivity.class);
                break;
            case R.id.btn_determine:
                // radioButton gives conditionType 2 and radioButton2 gives 1. If neither is
                // checked, the earlier value stays, for example the value getData loaded.
                if (radioButton.isChecked()) {
                    conditionType = 2;
                    radioButton.setChecked(true);
                }
                if (radioButton2.isChecked()) {
                    conditionType = 1;
                    radioButton2.setChecked(true);
                }
                // Showing or hiding the condition row again keeps it in line with the checked
                // radio button before validation runs.
                if (radioButton.isChecked()) {
                    linearLayoutCheck.setVisibility(View.VISIBLE);
                }
                if (radioButton2.isChecked()) {
                    linearLayoutCheck.setVisibility(View.GONE);
                }
                if (aSwitch.isChecked()){
                    meetSuperposition=1;
                }else {
                    meetSuperposition=2;
                }
                // Both types need a denomination and a count. Type 2 also needs the condition
                // price. With any other conditionType, such as the starting 0, no text fields are
                // checked.
                if (conditionType == 1) {
                    if (etDenomination.getText().toString().isEmpty() || etCount.getText().toString().isEmpty()) {
                        showMessage("请填写完整的信息");
                        return;
                    }
                }else if (conditionType==2){
                    if (etDenomination.getText().toString().isEmpty() || etCondition.getText().toString().isEmpty() || etCount.getText().toString().isEmpty()) {
                        showMessage("请填写完整的信息");
                        return;
                    }
                }
                // goodsType 2 and 3 need goodsId to be non-null. An empty goodsId passes this
                // check.
                if (goodsType == 2 || goodsType == 3) {
                    if (goodsId == null) {
                        showMessage("未选择商品");
                        return;
                    }
                }
                // Only a per-person cap (type 2) needs a count. limitNumType 0, meaning nothing
                // chosen yet, and 1 both skip this check.
                if (limitNumType == 2&& limit.isEmpty()) {//1不限次 2每人限领
                    showMessage("填写限领张数");
                   return;
                }

                // Missing times are reported before a missing range, so the user fixes one problem
                // per tap. Unlike the checks above, this one is a branch and not a return.
                if (startTime == null || endTime == null) {
                    showMessage("选择正确的时间");
                } else if (goodsType == 0) {
                    showMessage("未选择商品");
                }else {
                    // Field values are passed as arguments, in the order addCopupon expects. The
                    // condition text is sent even for conditionType 1.
                    AddCouppon(etCondition.getText().toString(), conditionType, etDenomination.getText().toString(), endTime
                            , goodsId, goodsType, etCount.getText().toString(),
                            id, limitNumType, type, limit,startTime, meetSuperposition);
                }
                break;
        }
    }

    @OnClick(R.id.radioButton)
    public void selectUse() {
        // Shows the row holding the condition price and the switch, which is needed for
        // conditionType 2.
        linearLayoutCheck.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.radioButton2)
    public void stelectNotUse() {
        // Hiding the row also clears the condition price, so a value typed earlier is sent as
        // empty.
        linearLayoutCheck.setVisibility(View.GONE);
        etCondition.setText("");
    }

    private void selectDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0. Adding 1 gives 1 to 12 for the picker, so the range and the
        // selected item below use 1-based months.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(context);
        picker.setLabel(" 年", "月", "日", "时", "分");
        picker.setTopBackgroundColor(getResources().getColor(R.color.bgColor));
        picker.setTopHeight(45);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(Color.parseColor("#EEEEEE"));
        picker.setLineSpaceMultiplier(3);
        picker.setTextSize(16);
        picker.setTextColor(getResources().getColor(R.color.color_666666));
        picker.setSubmitText("确定");
        picker.setSubmitTextSize(16);
        picker.setSubmitTextColor(Color.parseColor("#FFBA05"));
        picker.setCancelText("取消");
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(getResources().getColor(R.color.color_666666));
        picker.setCycleDisable(true);
        picker.setDividerColor(Color.parseColor("#EEEEEE"));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setCanceledOnTouchOutside(false);
        picker.setUseWeight(true);
        // The picker allows dates from 100 years before today to 100 years after today, and starts
        // on today's date.
        picker.setRangeEnd(year + 100, month, day);
        picker.setRangeStart(year - 100, month, day);
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        // A confirmed date opens a time dialog. timeType decides whether the result becomes
        // startTime or endTime.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (timeType == 1) {
                    // startTime changes only when the time dialog is confirmed. Cancelling the
                    // dialog keeps the earlier value.
                    final String date = year + "-" + month + "-" + day;
                    Calendar c = Calendar.getInstance();
                    TimePickerDialog time = new TimePickerDialog(AddCouponActivity.this,
                            TimePickerDialog.THEME_HOLO_LIGHT,
                            new TimePickerDialog.OnTimeSetListener() {
                                public void onTimeSet(TimePicker view,
                                                      int hourOfDay,
                                                      int minute) {
                                    String h;
                                    String m;
                                    // Hours and minutes below 10 get a leading zero. For example,
                                    // 9 and 5 become "09" and "05", so the time part is
                                    // "09:05:00".
                                    h = String.valueOf(hourOfDay);
                                    m = String.valueOf(minute);
                                    //补0
                                    if (hourOfDay < 10) {
                                        h = "0" + hourOfDay;
                                    }
                                    if (minute < 10) {
                                        m = "0" + minute;
                                    }
                                    // The text is the date, a space and HH:mm:00. The same string
                                    // is sent to the server and shown in tvSatrtDate.
                                    startTime = date + " " + h + ":" + m + ":00";
                                    tvSatrtDate.setText(startTime);
                                }
                            },
                            c.get(Calendar.HOUR_OF_DAY),//时
                            c.get(Calendar.MINUTE), true);//分
                    time.show();
                }
                if (timeType == 2) {
                    // Same steps as the start branch, but the result goes to endTime and
                    // tvEndDate. Cancelling keeps the earlier endTime.
                    final String date = year + "-" + month + "-" + day;
                    Calendar c = Calendar.getInstance();
                    TimePickerDialog time = new TimePickerDialog(AddCouponActivity.this,
                            TimePickerDialog.THEME_HOLO_LIGHT,
                            new TimePickerDialog.OnTimeSetListener() {

                                public void onTimeSet(TimePicker view,
                                                      int hourOfDay,
                                                      int minute) {
                                    String h;
                                    String m;
                                    h = String.valueOf(hourOfDay);
                                    m = String.valueOf(minute);
                                    //补0
                                    if (hourOfDay < 10) {
                                        h = "0" + hourOfDay;
                                    }
                                    if (minute < 10) {
                                        m = "0" + minute;
                                    }

                                    endTime = date + " " + h + ":" + m + ":" + "00";
                                    tvEndDate.setText(endTime);
                                }

                            },
                            c.get(Calendar.HOUR_OF_DAY),//时
                            c.get(Calendar.MINUTE), true);//分
                    time.show();
                }
            }


        });

        // While a wheel turns, the title shows the date being chosen, built from the wheel just
        // moved and the other two selected values.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {



            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }


        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, so the fields keep their values. The one exception is
        // that choosing partial goods has already set goodsType to 0.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 17:
                    // The ids come back in the "data_return" extra. Setting goodsType to 3 here is
                    // what lets submit go ahead after a partial selection.
                    goodsId = data.getStringExtra("data_return");
                    goodsType = 3;
                    tvRange.setText("部分商品可用");
                    break;
                case 18:
                    typeGoods = data.getStringExtra("data_return");
                    limit = data.getStringExtra("limit");
                    // "all" means no per-person cap. Any other value makes the "limit" extra the
                    // cap; an empty one is refused on submit.
                    if (typeGoods.equals("all")) {
                        limitNumType = 1;
                        tvLimit.setText("不限次数");
                    } else {
                        limitNumType = 2;
                        tvLimit.setText("每人限领" + limit + "张");
                    }
                    break;

            }
        }
    }


    /**
     * Loads the coupon for id and copies it into the views and the state fields, so submitting
     * straight away resends what the server holds.
     */
    private void getData() {
        Http.http.createApi(AddCopuPonApi.class)
                .deaCopupon(id)
                .compose(context.<DeaCopuponDto>applySchedulers())
                .subscribe(new RequestCallBack<DeaCopuponDto>() {
                    @Override
                    public void success(DeaCopuponDto response) throws IOException {
                        // The success callback of the coupon request fills the form. It sets
                        // conditionType to match the radio button it checks.
                        etCondition.setText(response.getConditionPrice());
                        etDenomination.setText(response.getDiscountPrice());
                        // Type 1 checks radioButton2 and hides the condition row. Type 2 checks
                        // radioButton, but the row is not made visible here.
                        if (response.getConditionType() == 1) {
                            conditionType = 1;
                            radioButton2.setChecked(true);
                            linearLayoutCheck.setVisibility(View.GONE);
                        }
                        if (response.getConditionType() == 2) {
                            conditionType = 2;
                            radioButton.setChecked(true);
                        }

                        // startTime and endTime take the server strings as they are. They are not
                        // rebuilt in the picker's HH:mm:00 form.
                        endTime = response.getEndTime();
                        startTime = response.getStartTime();
                        tvSatrtDate.setText(startTime);
                        tvEndDate.setText(endTime);
                        etCount.setText(response.getGrantSum());
                        // The cap is copied into limit only for limitNumType 2, so that submit's
                        // empty-limit check has a value.
                        limitNumType = response.getLimitNumType();
                        if (limitNumType == 1) {
                            tvLimit.setText("不限次数");
                        }
                        if (limitNumType ==2) {
                            limit = response.getRestrictSum();
                            tvLimit.setText("每人限领" + response.getRestrictSum() + "张");
                        }
                        if (response.getGoodsType() == 1) {
                            goodsType = 1;
                            tvRange.setText("全部商品");
                        }
                        if (response.getGoodsType() == 2) {
                            goodsType = 2;
                        }
                        // Each id is followed by a comma. For example, ids 5 and 7 give "5,7,".
                        if (response.getGoodsType() == 3) {
                            tvRange.setText("部分商品可用");
                            goodsType = 3;
                            goodsId = "";
                            for (int i = 0; i < response.getShopCouponGoodsResult().size(); i++) {
                                goodsId = goodsId + response.getShopCouponGoodsResult().get(i).getId() + "," ;
                            }

                        }
                        // The switch is only turned on here, never off. A value other than "1"
                        // leaves it as it was.
                        if (response.getMeetSuperposition().equals("1")){
                            aSwitch.setChecked(true);
                        }

                        // Type 4 gets its own label but is stored as goodsType 3. Its ids are
                        // joined without a trailing comma, so 5 and 7 give "5,7".
                        if (response.getGoodsType()==4){
                            tvRange.setText("部分商品不可用");
                            goodsType = 3;
                            goodsId = "";
                            for (int i = 0; i < response.getShopCouponGoodsResult().size(); i++) {
                                if(i==(response.getShopCouponGoodsResult().size() -1)){
                                    goodsId = goodsId + response.getShopCouponGoodsResult().get(i).getId()  ;
                                }else {
                                    goodsId = goodsId + response.getShopCouponGoodsResult().get(i).getId() + ","  ;
                                }

                            }
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        showMessage(message);
                    }
                });
    }

    /**
     * Sends one save request for every action (new, edit or republish). The type argument tells
     * the server which one it is.
     */
    public void AddCouppon(String conditionPrice, int conditionType, String discountPrice, String endTime,
                           String goodsId, int goodsType, String grantSum, String id, int limitNumType,
                           int type, String restrictSum,String startTime,int meetSuperposition) {
        // The loading indicator stays up until one of the two callbacks dismisses it.
        showLoading();
        Http.http.createApi(AddCopuPonApi.class)
                .addCopupon(conditionPrice,
                        conditionType,
                        discountPrice,
                        endTime,
                        goodsId,
                        goodsType,
                        grantSum,
                        id,
                        limitNumType,
                        type,
                        restrictSum,
                        startTime,
                        meetSuperposition)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) throws IOException {
                        // The type parameter hides the field, so the field is named through the
                        // outer class. Republishing (type 3) posts no CouponEvent.
                        if (AddCouponActivity.this.type==1||AddCouponActivity.this.type==2){
                            EventBus.getDefault().post(new CouponEvent());
                        }

                        dismissLoading();
                        // The server's reply string is shown to the user as the success message.
                        // Then the activity closes.
                        showMessage(response);
                        finish();

                    }

                    // On failure the activity stays open with the form intact, so the user can
                    // retry after reading the message.
                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }
}
