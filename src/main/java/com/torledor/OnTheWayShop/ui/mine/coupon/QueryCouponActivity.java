/*
 * Shows the details of one existing coupon. onGetBundle stores the id from the launch bundle, init
 * sends it to the coupon API, and the success callback maps the returned record onto the bound
 * views, turning numeric codes into checked buttons, visibility and fixed labels. A failure only
 * shows the server message.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AddCopuPonApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.DeaCopuponDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;

public class QueryCouponActivity extends BaseActivity {
    /**
     * Coupon key sent to deaCopupon; it keeps the empty default unless onGetBundle replaces it.
     */
    private String id = "";
    @Bind(R.id.radioButton)
    RadioButton radioButton;
    @Bind(R.id.radioButton2)
    RadioButton radioButton2;
    @Bind(R.id.rg_coupon_type)
    RadioGroup rgCouponType;
    @Bind(R.id.tv_denomination)
    TextView tvDenomination;
    @Bind(R.id.tv_condition)
    TextView tvCondition;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.tv_satrt_date)
    TextView tvSatrtDate;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_range)
    TextView tvRange;
    @Bind(R.id.sw_not_limit)
    Switch swNotLimit;
    @Bind(R.id.ll_condition)
    LinearLayout llCondition;
    @Bind(R.id.view_line)
    View viewLine;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The request reads id, so the bundle must already have been handled when init runs.
        getData();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getString yields null when the "id" key is absent, so id can become null here.
        id = bundle.getString("id");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_query_coupon;
    }

    public void getData() {
        // Builds the coupon API from the shared Http client, requests one coupon by id and
        // delivers either a DeaCopuponDto or an error code and message to the callback below.
        Http.http.createApi(AddCopuPonApi.class)
                .deaCopupon(id)
                .compose(context.<DeaCopuponDto>applySchedulers())
                .subscribe(new RequestCallBack<DeaCopuponDto>() {
                    @Override
                    public void success(DeaCopuponDto result) throws IOException {
                        tvCondition.setText(result.getConditionPrice());
                        tvDenomination.setText("¥" + ToolUtils.formatDecimal(result.getDiscountPrice()));
                        // Condition type 1 checks radioButton2; type 2 checks radioButton and
                        // reveals the condition row and its divider line; any other value leaves
                        // both buttons unchecked and those views as the layout set them.
                        if (result.getConditionType() == 1) {
                            radioButton2.setChecked(true);
                        }
                        if (result.getConditionType() == 2) {
                            radioButton.setChecked(true);
                            llCondition.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                        }
                        tvSatrtDate.setText(result.getStartTime());
                        tvEndDate.setText(result.getEndTime());

                        tvCount.setText(result.getGrantSum());

                        int limitType = result.getLimitNumType();
                        // Limit type 1 shows the unlimited label; type 2 builds the per-person
                        // label around restrictSum, so a restrictSum of 3 gives "每人限领3张"; other
                        // types leave tvLimit as it was.
                        if (limitType == 1) {
                            tvLimit.setText("不限次数");
                        }
                        if (limitType == 2) {
                            tvLimit.setText("每人限领" + result.getRestrictSum() + "张");
                        }

                        // Only the string "1" checks the switch; any other value leaves its
                        // current state.
                        if (result.getMeetSuperposition().equals("1")) {
                            swNotLimit.setChecked(true);
                        }

                        // Goods types 1 to 4 each pick one of four range labels; unknown codes
                        // fall to default and leave tvRange untouched.
                        switch (result.getGoodsType()) {
                            case 1:
                                tvRange.setText("全部商品");
                                break;
                            case 2:
                                tvRange.setText("分类商品");
                                break;

                            case 3:
                                tvRange.setText("指定商品");
                                break;

                            case 4:
                                tvRange.setText("指定店铺");
                                break;

                            default:
                                break;


                        }

                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        // Failures only surface the message; the views keep their layout defaults.
                        showMessage(msg);
                    }
                });

    }

}
