/*
 * Second step of resetting a password. It takes the phone forwarded by ForgotPwdFirstActivity,
 * checks that both password entries are filled and equal, then sends them to LoginApi.setPassword.
 * On success it reports the change and calls finishResult, while the first step's onActivityResult
 * waits for a result under request 1001. On failure it shows the server message and stays open.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.LoginApi;
import com.torledor.OnTheWayShop.base.BaseActivity;

import java.io.IOException;

public class ForgotPwdSecondActivity extends BaseActivity {

    @Bind(R.id.et_pwd_1)
    EditText etPwd1;
    @Bind(R.id.et_pwd_2)
    EditText etPwd2;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * Set from the "phone" bundle key, empty if none was sent, and passed to the server unchanged.
     */
    private String phone = "";

    @Override
    protected void onGetBundle(Bundle bundle) {
        phone = bundle.getString("phone", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forgot_pwd_second;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_ok:
                // The checks run in order and stop at the first problem: empty first entry, empty
                // second entry, then mismatch, each with its own message.
                if (TextUtils.isEmpty(etPwd1.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd2.getText().toString())) {
                    showMessage("请再次输入密码");
                    return;
                }
                // The comparison is exact, so "abc" and "abc " differ and the request is not sent.
                if (!etPwd1.getText().toString().equals(etPwd2.getText().toString())) {
                    showMessage("两次密码输入不一致");
                    return;
                }
                // Both entries are sent, although they are equal at this point.
                setPassword(phone, etPwd1.getText().toString(), etPwd2.getText().toString());
                break;
        }
    }


    /**
     * 设置密码
     */
    private void setPassword(String phone, String newPassword, String rePassWord) {
        // Both callbacks dismiss the loading state.
        showLoading();
        Http.http.createApi(LoginApi.class)
                .setPassword(phone, newPassword, rePassWord)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) throws IOException {
                        dismissLoading();
                        showMessage("密码修改成功");
                        // Runs only after the server confirms the new password, so whatever result
                        // this returns reaches the first step only on success.
                        finishResult();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }

}
