/*
 * Collects a bank card number and checks it with the server before moving on. A tap on next
 * rejects an empty field and otherwise sends the number to identifyBanks. On success the number
 * and the returned bank details are bundled and CardInfoActivity is opened; a failure just shows
 * the server message.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.MyBankCardApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.CheckBankDto;

public class AddCradActivity extends BaseActivity {

    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_crad;
    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Only a zero-length entry is caught here; text made of spaces is sent to the server as
        // typed.
        if (TextUtils.isEmpty(etCardNumber.getText().toString())) {
            showMessage("请输入银行卡号");
            return;
        }
        checkBankCard(etCardNumber.getText().toString());
    }

    public void checkBankCard(final String BankNum) {
        // The loading indicator is hidden in both callbacks, so an error still leaves the screen
        // usable.
        showLoading();
        Http.http.createApi(MyBankCardApi.class)
                .identifyBanks(BankNum)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<CheckBankDto>() {
                    @Override
                    public void success(CheckBankDto result) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        // The number that was identified is passed on, not the field's current
                        // text, so an edit made while the request was pending is not forwarded.
                        bundle.putString("cardNum", BankNum);
                        // The other three values come straight from the server reply. This
                        // activity stays open after starting CardInfoActivity, so back returns to
                        // it.
                        bundle.putString("bankName", result.getBankName());
                        bundle.putString("type", result.getType());
                        bundle.putString("systemBankId", result.getId());
                        startActivity(bundle, CardInfoActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        dismissLoading();
                    }
                });
    }
}
