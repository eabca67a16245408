/*
 * Shows the shop's fund figures and opens the detail and withdraw screens. Each time the activity
 * resumes, getData requests the figures, writes four of them formatted into the text views, and
 * keeps the raw balance and serviceChargeBillie. onViewClicked later hands those two stored
 * strings to WithdrawCashActivity, so the withdraw screen gets whatever the latest successful
 * response held.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.FoundManngerApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.FounMangerDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

public class FundManageActivity extends BaseActivity {


    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.btn_withdraw_cash)
    Button btnWithdrawCash;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.ll_income)
    CardView llIncome;

    @Bind(R.id.tv_compute)
    TextView tvCompute;
    @Bind(R.id.ll_compute)
    CardView llCompute;
    @Bind(R.id.tv_cumulative)
    TextView tvCumulative;
    @Bind(R.id.ll_cumulative)
    CardView llCumulative;
    @Bind(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @Bind(R.id.tv_detailed)
    TextView tvDetailed;
    /**
     * Both are set only in getData's success callback and stay null until the first response
     * arrives; a withdraw click before then puts null values in the bundle.
     */
    private String serviceChargeBillie;
    private String balance;

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and registers onViewClicked for tv_detailed and
        // btn_withdraw_cash; getData's callbacks write through those fields, so this must run
        // before a response is handled.
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_detailed, R.id.btn_withdraw_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detailed:
                startActivity(null, DetailedActivity.class);
                break;
            case R.id.btn_withdraw_cash:
                // The keys "balance" and "serviceChargeBillie" are the names the receiving
                // activity has to read; the values are the unformatted strings from the last
                // response, not the formatted text shown on screen.
                Bundle bundle = new Bundle();
                bundle.putString("balance", balance);
                bundle.putString("serviceChargeBillie", serviceChargeBillie);
                startActivity(bundle, WithdrawCashActivity.class);
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here rather than in init refreshes the figures every time the user returns
        // from another screen.
        getData();
    }

    private void getData() {
        Http.http.createApi(FoundManngerApi.class)
                .getData()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<FounMangerDto>() {
                    @Override
                    public void success(FounMangerDto result) {
                        tvBalance.setText(ToolUtils.formatDecimal(result.getBalance()));
                        tvIncome.setText(ToolUtils.formatDecimal(result.getTodaysRevenue()));
                        tvCompute.setText(ToolUtils.formatDecimal(result.getToBeSettled()));
                        tvCumulative.setText(ToolUtils.formatDecimal(result.getAccumulatedIncome()));

                        balance = result.getBalance();
                        serviceChargeBillie = result.getServiceChargeBillie();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        // On failure only the message is shown; the text views and stored values
                        // keep what the previous success set.
                        FundManageActivity.this.showMessage(errMsg);
                    }
                });
    }
}
