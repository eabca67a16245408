/*
 * Changes the account's phone number. sendCode requests a verification code for the typed number
 * and starts a 60-second resend countdown. upadataPhone checks that both inputs are filled before
 * updatePhone submits them. A successful change shows a dialog whose button logs the user out,
 * wipes stored data and returns to LoginActivity. The countdown timer is shared state and is
 * cancelled in onDestroy.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.BIndPhoneApi;
import com.torledor.OnTheWayShop.api.LoginApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CommomDialog2;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;

public class BindPhoneActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_send_code)
    Button btnSendCode;


    /**
     * Holds the countdown started by the most recent successful send; null until then.
     */
    private CountDownTimer timer;
    /**
     * Created on the first successful update and reused afterwards, so later successes show the
     * same dialog instance.
     */
    private CommomDialog2 commomDialog;

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching btnSendCode after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_determine)
    public void upadataPhone() {
        // Only emptiness is checked; the number's format and the code's length are left to the
        // server.
        if (etPhone.getText().toString().isEmpty()) {
            showMessage("手机号码不能为空");
            return;
        }
        if (etCode.getText().toString().isEmpty()) {
            showMessage("验证码不能为空");
            return;
        }
        updatePhone();
    }

    @OnClick(R.id.btn_send_code)
    public void sendCode() {
        // The phone is sent as typed, even if it is empty, since no check runs before this
        // request.
        Http.http.createApi(LoginApi.class).getData(etPhone.getText().toString(), 6, 3)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        showMessage(data);

                        // 60000 ms in 1000 ms steps gives about 60 ticks; with 42500 ms left, for
                        // example, the label shows 42 because integer division drops the fraction.
                        timer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                btnSendCode.setBackgroundResource(R.drawable.bg_send_code2);
                                btnSendCode.setTextColor(getResources().getColor(R.color.color_999999));
                                btnSendCode.setText("请在" + millisUntilFinished / 1000 + "s" + "后重发");
                                // Disabling clicks during the countdown is what blocks another
                                // code request until onFinish re-enables the button.
                                btnSendCode.setClickable(false);
                            }

                            @Override
                            public void onFinish() {
                                btnSendCode.setBackgroundResource(R.drawable.bg_send_code3);
                                btnSendCode.setTextColor(getResources().getColor(R.color.color_333333));
                                btnSendCode.setText("重新发送");
                                btnSendCode.setClickable(true);
                            }
                        }.start();
                    }

                    @Override
                    public void fail(int type, String msg) {
                        showMessage(msg);
                    }
                });

    }


    @Override
    protected int getViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    private void updatePhone() {
        Http.http.createApi(BIndPhoneApi.class).BindPhone(etCode.getText().toString(), etPhone.getText().toString())
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        if (commomDialog == null) {
                            commomDialog = new CommomDialog2(context, R.style.dialog, "手机号修改成功,请重新登录", new CommomDialog2.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    // Logout runs only from the dialog's button, after the dialog
                                    // is dismissed.
                                    logout();

                                }
                            }).setPositiveButton("好的");
                        }
                        commomDialog.show();
                    }

                    @Override
                    public void fail(int type, String msg) {
                        showMessage(msg);
                    }
                });
    }

    private void logout() {
        TUIKit.unInit();
        // deleteAll wipes every Hawk entry, so the two flags below are written afterwards to
        // survive the wipe with explicit false values.
        Hawk.deleteAll();
        Hawk.put("first_in", false);
        Hawk.put("has_login", false);
        Http.user_session="";
        // LoginActivity is started before the other activities are finished, and it is the target
        // that finishActivitiesWithoutTarget is told to exclude.
        startActivity(null, LoginActivity.class);
        AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
    }

}
