/*
 * Confirms a card identified earlier in the add flow and submits it with the holder's name. init
 * reads bank name, card type, card number and system bank id from the Intent, and shows the first
 * two. addCard requires a non-empty name, then addBankCard posts all five values. On success it
 * closes this screen together with AddCradActivity.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.MyBankCardApi;
import com.torledor.OnTheWayShop.base.BaseActivity;

public class CardInfoActivity extends BaseActivity {
    @Bind(R.id.bank_name)
    TextView tvBankName;
    @Bind(R.id.bank_type)
    TextView tvBankType;
    @Bind(R.id.et_user_name)
    EditText editText;

    private String bankName;
    /**
     * "1" picks the first type label and any other value the second; the same string is also sent
     * unchanged to addBankCard.
     */
    private String type;


    private String cardNum;
    private String systemBankId;

    @OnClick(R.id.btn_determine)
    public void addCard() {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            showMessage("请输入持卡人姓名");
            return;
        }
        addBankCard();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_crad_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        bankName = getIntent().getStringExtra("bankName");
        type = getIntent().getStringExtra("type");
        cardNum = getIntent().getStringExtra("cardNum");
        systemBankId = getIntent().getStringExtra("systemBankId");
        tvBankName.setText(bankName);
        // The type extra is required here, because equals is called on it directly.
        tvBankType.setText(type.equals("1") ? "储蓄卡" : "信用卡");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    public void addBankCard() {
        showLoading();
        Http.http.createApi(MyBankCardApi.class)
                .addBankCard(bankName, cardNum,systemBankId, type, editText.getText().toString())
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        showMessage(data);
                        // Closes AddCradActivity through AppManager before finishing this screen,
                        // so both steps of adding a card are left together.
                        AppManager.get().finishActivity(AddCradActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int type, String msg) {
                        showMessage(msg);
                        dismissLoading();
                    }
                });
    }
}
