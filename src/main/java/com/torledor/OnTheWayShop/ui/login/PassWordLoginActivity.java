/*
 * Runs the phone-and-password login. onViewClicked checks for an empty phone and password, then
 * loginSuccess submits them. With a phone alone, the forgot link opens ForgotPwdFirstActivity
 * carrying that phone. A successful login saves the session token and profile fields to Hawk and
 * Http.user_session, then uses the returned flags to choose among password binding, ApplyActivity,
 * ApplyStatusActivity or loginIm. loginIm fetches chat credentials, signs into TUIKit with one
 * retry on a specific error code, loads conversations and opens MainActivity.
 */
package com.torledor.OnTheWayShop.ui.login;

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

public class PassWordLoginActivity extends BaseActivity {

    @Bind(R.id.et_fast_phone)
    EditText etFastPhone;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.txt_forgot)
    TextView txtForgot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A bundle is built on every click but is filled and used only in the forgot-password branch.
     * TextUtils.isEmpty tests length only, so a phone made of spaces passes.
     */
    @OnClick({R.id.btn_ok, R.id.txt_forgot})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_ok:
                if (TextUtils.isEmpty(etFastPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                }
                loginSuccess(etFastPhone.getText().toString(), etPwd.getText().toString());

                break;
            case R.id.txt_forgot:
                // The forgot-password route needs the phone, which it passes to the next screen
                // under the key "phone".
                if (TextUtils.isEmpty(etFastPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                bundle.putString("phone", etFastPhone.getText().toString());
                startActivity(bundle, ForgotPwdFirstActivity.class);
                break;
        }

    }

    /**
     * Sends the login request, then saves session state and routes the user in the callback. A
     * failure only shows the server's message and leaves the form as typed.
     */
    public void loginSuccess(String phone, String pw) {
        showLoading();
        Http.http.createApi(LoginApi.class)
                .login(phone, pw)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<RegisterBean>() {
                    @Override
                    public void success(RegisterBean bean) {
                        // Loading is dismissed before routing because loginIm shows its own.
                        dismissLoading();
                        Hawk.put("has_login", true);
                        Http.user_session = bean.getAuthentication();
                        Hawk.put("authentication", bean.getAuthentication());
                        Hawk.put("login_im", bean.getIm());
                        Hawk.put("login_audit_status", bean.getAuditStatus() + "");
                        Hawk.put("login_avatar", bean.getAvatar());
                        Hawk.put("login_user_name", bean.getNickName());
                        // An isPassword of 2 opens BindPassWordActivity with the phone read again
                        // from the field, not the phone argument, and skips every later step.
                        if (bean.getIsPassword() == 2) {
                            Bundle lbundle = new Bundle();
                            lbundle.putString("phone", etFastPhone.getText().toString());
                            startActivity(lbundle, BindPassWordActivity.class);
                            return;
                        }
                        if (bean.getIsSubmit() == 1) {
                            startActivity(null, ApplyActivity.class);
                        } else {
                            Bundle lbundle = new Bundle();
                            lbundle.putInt("type", 1);
                            lbundle.putString("auditIdea", bean.getAuditIdea());
                            // The status is passed as a string, for example 4 becomes "4".
                            lbundle.putString("auditStatus", bean.getAuditStatus() + "");
                            lbundle.putString("platformServiceTel", bean.getPlatformServiceTel());
                            // auditType is not consulted here. Status 1 or 3 opens
                            // ApplyStatusActivity, 2 or 4 goes to loginIm, and any other value
                            // leaves the user on this screen with loading already dismissed.
                            switch (bean.getAuditStatus()) {
                                case 1:
                                case 3:
                                    startActivity(lbundle, ApplyStatusActivity.class);
                                    break;
                                case 2:
                                case 4:
                                    loginIm();
                                    break;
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
     * Stores the IM account as soon as the credentials arrive. The signature is stored only after
     * the TUIKit login succeeds.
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
                                // Each end of this chain dismisses the loading shown at its start.
                                dismissLoading();
                                Hawk.put("login_im_sig", response.getUserSig());
                                ConversationManagerKit.getInstance().loadConversation(null);
                                startActivity(null, MainActivity.class);
                                AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                // Error code 6208 gets one retry with the same account and
                                // signature. A second failure, or any other code, shows the
                                // failure message.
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

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);

                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pass_word_login;
    }

    @Override
    protected void onGetBundle(Bundle arguments) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }
}
