/*
 * Shows and edits a commission rate that is entered as a percentage. On start, initData fetches
 * the stored rate, scales it by "100" through ToolUtils and shows it formatted. On confirm,
 * setRate checks the input, divides it by "100" and hands the result to settingRateUpdate.
 * settingRateUpdate saves it and closes the screen on success.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.SetRateApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.RateDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;

public class SetRateActivity extends BaseActivity {

    @Bind(R.id.tv_percentage)
    EditText tvPercentage;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_rate;
    }

    @Override
    protected void init(Bundle bundle) {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_determine)
    public void setRate() {
        String s = tvPercentage.getText().toString().trim();
        // Blank input and zero are rejected with a message before any request is made.
        if (s.isEmpty()) {
            showMessage("费率不能为空");
            return;
        }
        if (ToolUtils.compareSize(s,"0")==0) {
            showMessage("费率不能为0");
            return;
        }
        // The checks above use the trimmed string; this line reads the untrimmed text again.
        String divide = ToolUtils.twoStringDivide(tvPercentage.getText().toString(), "100");
        settingRateUpdate(divide);
    }


    private void initData() {
        Http.http.createApi(SetRateApi.class).getData().compose(context.applySchedulers()).subscribe(new RequestCallBack<RateDto>() {
            @Override
            public void success(RateDto rateDto) throws IOException {
                // Scaled by 100 for display, the inverse of the division done in setRate.
                String s = ToolUtils.twoStringMultiply(rateDto.getRiderShopCommission(),"100");
                tvPercentage.setText(ToolUtils.formatDecimal(s));
            }

            @Override
            public void fail(int i, String s) {
                showMessage(s);
            }
        });
    }

    private void settingRateUpdate(String s) {
        // The loading indicator covers only the save; initData loads without one and only reports
        // failures.
        showLoading();
        Http.http.createApi(SetRateApi.class).setData(s).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) throws IOException {
                dismissLoading();
                showMessage(s);
                // Runs only on success; on failure the screen stays open so the user can retry
                // with the same input.
                finish();
            }

            @Override
            public void fail(int i, String s) {
                dismissLoading();
                showMessage(s);
            }
        });
    }
}
