/*
 * Runs the phone-and-SMS-code login. onViewClicked checks that the inputs are non-empty. sendCode
 * then requests a code and starts a 60-second countdown on the send button, and login submits the
 * phone and code. A successful login saves the session token and profile fields to Hawk and
 * Http.user_session, then uses the returned flags to choose among password binding, ApplyActivity,
 * ApplyStatusActivity or loginIm. loginIm fetches chat credentials, signs into TUIKit, loads
 * conversations and opens MainActivity.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.LoginApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.LoginImDto;
import com.torledor.OnTheWayShop.dto.RegisterBean;
import com.torledor.OnTheWayShop.ui.MainActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.BindPassWordActivity;

/**
 * The bound view fields stay null until ButterKnife.bind has run in onCreate.
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_fast_phone)
    EditText etFastPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_user_agreement)
    TextView tvUserAgreement;


    @OnClick(R.id.password_login)
    public void startPasswordLogin() {
        startActivity(null, PassWordLoginActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout's views to exist, so it comes after super.onCreate. Called
        // earlier, each required lookup would fail.
        ButterKnife.bind(this);
    }

    /**
     * Only emptiness is checked, so a phone of any length or format reaches sendCode or login.
     * Login checks the phone before the code, so with both empty only the phone message shows.
     */
    @OnClick({R.id.btn_login,R.id.tv_user_agreement, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (etFastPhone.getText().toString().isEmpty()) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (etCode.getText().toString().isEmpty()) {
                    showMessage("验证码不能为空");
                    return;
                }
                login();
                break;
            case R.id.tv_user_agreement:
                startActivity(null, UserAgrActivity.class);
                break;
            // Sending a code checks only the phone, since no code exists yet.
            case R.id.btn_code:
                if (etFastPhone.getText().toString().isEmpty()) {
                    showMessage("请输入手机号");
                    return;
                }
                sendCode();
                break;
        }
    }

    /**
     * The phone and code are sent exactly as typed. String.isEmpty treats "  " as non-empty, so
     * whitespace-only input gets past the checks above.
     */
    private void login() {
        showLoading();
        Http.http.createApi(LoginApi.class)
                .isSuccess(etFastPhone.getText().toString(), etCode.getText().toString())
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<RegisterBean>() {
                    @Override
                    public void success(RegisterBean bean) {
                        // Loading is dismissed before routing because loginIm shows its own, and
                        // the other routes need none.
                        dismissLoading();
                        // Session state is saved before any branch, so every route starts logged
                        // in, the password-binding one included. Http.user_session is the
                        // in-memory copy and Hawk the stored one.
                        Hawk.put("has_login", true);
                        Http.user_session = bean.getAuthentication();
                        Hawk.put("authentication", bean.getAuthentication());
                        Hawk.put("login_im", bean.getIm());
                        // The status is stored as a string, for example 2 becomes "2".
                        Hawk.put("login_audit_status", bean.getAuditStatus() + "");
                        Hawk.put("login_avatar", bean.getAvatar());
                        Hawk.put("login_user_name", bean.getNickName());
                        // An isPassword of 2 opens BindPassWordActivity with the typed phone and
                        // skips the application and IM steps entirely.
                        if (bean.getIsPassword() == 2) {
                            Bundle lbundle = new Bundle();
                            lbundle.putString("phone", etFastPhone.getText().toString());
                            startActivity(lbundle, BindPassWordActivity.class);
                            return;
                        }

                        // An isSubmit of 1 opens ApplyActivity. Any other value builds the status
                        // bundle below.
                        if (bean.getIsSubmit() == 1) {
                            startActivity(null, ApplyActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            // type is always 1 on this route.
                            bundle.putInt("type", 1);
                            bundle.putString("auditIdea", bean.getAuditIdea());
                            bundle.putString("auditStatus", bean.getAuditStatus() + "");
                            bundle.putString("platformServiceTel", bean.getPlatformServiceTel());
                            // For auditType 1, status 1 or 3 shows ApplyStatusActivity, and 2 or 4
                            // log into IM, as the password login does. Any other value leaves the
                            // user on this screen with loading already dismissed. Every other
                            // auditType logs into IM whatever the status.
                            if (bean.getAuditType() == 1) {
                                switch (bean.getAuditStatus()) {
                                    case 1:
                                    case 3:
                                        startActivity(bundle, ApplyStatusActivity.class);
                                        break;
                                    case 2:
                                    case 4:
                                        loginIm();
                                        break;
                                }
                            } else {
                                loginIm();
                            }
                        }

                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });

    }


    /**
     * The phone is read once before the request, so edits made during the call don't change what
     * was sent.
     */
    private void sendCode() {
        String phone = etFastPhone.getText().toString();
        showLoading();
        Http.http.createApi(LoginApi.class)
                .getData(phone, 1, 3)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String >() {
                    @Override
                    public void success(String  o) {
                        dismissLoading();
                        showMessage("发送成功");
                        // The countdown runs 60000 ms with 1000 ms ticks. The label shows whole
                        // seconds by truncating division, for example 42500 ms left shows 42.
                        timer = new CountDownTimer(60000, 1000) {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            public void onTick(long millisUntilFinished) {
                                btnCode.setText(millisUntilFinished / 1000 + "秒后再次获取");
                                // Clickability, colour and background are set again on each tick,
                                // so the button stays disabled for the rest of the countdown.
                                btnCode.setClickable(false);
                                btnCode.setTextColor(getColor(R.color.color_999999));
                                btnCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_send_code2));
                            }

                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            public void onFinish() {
                                // onFinish restores the button's label, colour and clickability,
                                // so a new code can be requested.
                                btnCode.setText("重新发送");
                                btnCode.setClickable(true);
                                btnCode.setTextColor(getColor(R.color.white));
                                btnCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_send_code3));
                            }
                        }.start();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });


    }

    /**
     * Holds the latest countdown so onDestroy can cancel it. Left running, its callbacks would
     * keep changing btnCode after the activity is gone.
     */
    CountDownTimer timer;

    @Override
    protected void onDestroy() {
        // timer is null until a code has been sent successfully.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows loading again and fetches the IM account and signature. The account is stored before
     * the TUIKit login, and the signature only after that login succeeds.
     */
    private void loginIm() {
        showLoading();
        Http.http.createApi(LoginApi.class)
                .loginIm()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<LoginImDto>() {
                    @Override
                    public void success(LoginImDto response) {
                        Hawk.put("login_im", response.getIm());
                        TUIKit.login(response.getIm(), response.getUserSig(), new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                dismissLoading();
                                Hawk.put("login_im_sig", response.getUserSig());
                                // Conversations load and MainActivity opens only after the chat
                                // sign-in succeeds. The retry branch below repeats the same steps.
                                ConversationManagerKit.getInstance().loadConversation(null);
                                startActivity(null, MainActivity.class);
                                AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                // Error code 6208 gets exactly one retry with the same
                                // credentials. Any error on the retry, or any other first error,
                                // shows the failure message with no further attempt.
                                if (errCode == 6208) {
                                    TUIKit.login(response.getIm(), response.getUserSig(), new IUIKitCallBack() {
                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {
                                            dismissLoading();
                                            showMessage("登录IM失败，请稍后重试");
                                        }

                                        @Override
                                        public void onSuccess(Object data) {
                                            dismissLoading();
                                            Hawk.put("login_im_sig", response.getUserSig());
                                            ConversationManagerKit.getInstance().loadConversation(null);
                                            startActivity(null, MainActivity.class);
                                            AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                                        }
                                    });
                                } else {
                                    dismissLoading();
                                    showMessage("登录IM失败，请稍后重试");
                                }
                            }
                        });
                    }

                    // A failed credential request leaves the user on this screen with the server's
                    // message.
                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);

                    }
                });


    }

    @Override
    protected void onGetBundle(Bundle arguments) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Asks AppManager to finish PassWordLoginActivity whenever this screen initialises.
        AppManager.get().finishActivity(PassWordLoginActivity.class);
        // The status bar is made transparent with dark icons, and the layout is not fitted to the
        // system windows, so content draws beneath the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(android.R.color.transparent)
                .init();
    }

    @Override
    protected void initListener() {

    }


}
