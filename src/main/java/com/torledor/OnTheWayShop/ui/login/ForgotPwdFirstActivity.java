/*
 * First step of resetting a password. It shows a masked form of the phone handed in by the
 * previous screen, sends an SMS code to that phone and checks the code the user types. sendCode
 * and check_phone each show a loading state, call LoginApi and dismiss the loading state on
 * success or failure. A correct code opens ForgotPwdSecondActivity under request 1001 with the
 * phone, and when that step returns RESULT_OK this screen finishes too.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.LoginApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.utils.MyCountDownTimer;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.io.IOException;

public class ForgotPwdFirstActivity extends BaseActivity {
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.et_code)
    EditText etCode;

    /**
     * Filled from the incoming bundle in onGetBundle; if no phone was passed it stays empty, which
     * blocks sending a code.
     */
    private String phone = "";
    /**
     * Created in init around btnCode, started after a successful send and cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected int getViewId() {
        return R.layout.activity_forgot_pwd_first;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        myCountDownTimer = new MyCountDownTimer(btnCode);
        // Uses whatever phone holds when init runs; ToolUtils.hidePhone masks it for display.
        txtPhone.setText("请输入" + ToolUtils.hidePhone(phone) + "收到的短信验证码");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        phone = bundle.getString("phone", "");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before init has created the timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from the next step leaves this screen open.
        if (resultCode != Activity.RESULT_OK)
            return;

        // 1001 is the request code used in check_phone, so only a successful return from the
        // password step closes this screen.
        if (requestCode == 1001) {
            finish();
        }
    }

    @OnClick({R.id.btn_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Checks the stored phone, not user input; an empty phone shows "phone number is
                // empty" and sends nothing.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("手机号为空");
                    return;
                }
                sendCode(phone);
                break;
            case R.id.btn_next:
                // Only emptiness is checked here; the server decides whether the code is right.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                check_phone(phone, etCode.getText().toString());
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        // Both callbacks dismiss the loading state, so it ends whether the request succeeds or
        // fails.
        showLoading();
        Http.http.createApi(LoginApi.class)
                .getData(phone, 3,3)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String responseBody) {
                        dismissLoading();
                        showMessage("发送成功");
                        // The countdown starts only after the server accepts the request, so a
                        // failed send does not start it.
                        myCountDownTimer.start();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }


    /**
     * 校验验证码
     */
    private void check_phone(final String phone, String code) {
        showLoading();
        Http.http.createApi(LoginApi.class)
                .check_phone(phone, code)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) throws IOException {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        // Forwards the phone under the same "phone" key that
                        // ForgotPwdSecondActivity reads in onGetBundle; request code 1001 ties the
                        // result back to onActivityResult.
                        startForResult(bundle, 1001, ForgotPwdSecondActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

}
