/*
 * Changes the account password and then forces a new login. updata checks that both inputs are
 * filled and calls update, which sends both trimmed values in one request. On success a dialog is
 * shown whose close action runs logout. logout ends the chat session, wipes stored data, resets
 * the login flags and session value, and returns to the login screen.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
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
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CommomDialog2;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;

/**
 * 修改密码
 */
public class UpdatePassActivity extends BaseActivity {

    @Bind(R.id.et_password)
    EditText etPassWord;
    @Bind(R.id.et_enter_again)
    EditText etEnterAgain;
    private CommomDialog2 commomDialog;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_update_pass;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_determine)
    public void updata() {
        // Emptiness is checked on the raw text, before trimming; the first empty field stops the
        // submit with its own message.
        if (etPassWord.getText().toString().isEmpty()){
            showMessage("请输入新密码");
            return;
        }
        if (etEnterAgain.getText().toString().isEmpty()){
            showMessage("请再次输入新密码");
            return;
        }
        update();
    }
    private void update() {
        Http.http.createApi(BIndPhoneApi.class)
                .updataPassword(etPassWord.getText().toString().trim(),etEnterAgain.getText().toString().trim())
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // The dialog is built on the first success and reused after that. Its
                        // listener dismisses it and logs out whatever value confirm carries.
                        if (commomDialog == null) {
                            commomDialog = new CommomDialog2(context, R.style.dialog, "密码修改成功,请重新登录", new CommomDialog2.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    dialog.dismiss();
                                    logout();
                                }
                            }).setPositiveButton("好的");
                        }
                        commomDialog.show();
                    }
                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    private void logout() {
        TUIKit.unInit();
        // deleteAll runs before the two puts, so first_in and has_login survive the wipe as false.
        Hawk.deleteAll();
        Hawk.put("first_in", false);
        Hawk.put("has_login", false);
        // Clearing the shared session value stops later requests through Http from carrying the
        // old session.
        Http.user_session = "";
        // LoginActivity is started before the AppManager call, which takes it as the target to
        // keep.
        startActivity(null, LoginActivity.class);
        AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);

    }

}
