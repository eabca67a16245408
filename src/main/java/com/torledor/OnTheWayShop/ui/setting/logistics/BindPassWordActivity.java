/*
 * Screen for setting a new password for the phone number passed in the intent. The confirm button
 * checks that both entries are filled and sends them to the server. On success it opens
 * ApplyActivity and closes itself.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.BIndPasswordApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.ui.login.ApplyActivity;

import java.io.IOException;

/**
 * 设置新密码
 */
public class BindPassWordActivity extends BaseActivity {

    @Bind(R.id.et_password)
    EditText etPassWord;
    @Bind(R.id.et_enter_again)
    EditText etEnterAgain;


    @Override
    protected int getViewId() {
        return R.layout.activity_update_pass;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_determine)
    public void updata() {
        // Only emptiness is checked here, first the password and then the repeat. Both entries are
        // sent as typed.
        if (TextUtils.isEmpty(etPassWord.getText().toString())) {
            showMessage("请输入密码");
        } else if (TextUtils.isEmpty(etEnterAgain.getText().toString())) {
            showMessage("请再次输入密码");
        } else {
            showLoading();
            // The phone number comes from the intent's "phone" extra.
            Http.http.createApi(BIndPasswordApi.class).updataPassword(getIntent().getStringExtra("phone"), etPassWord.getText().toString(), etEnterAgain.getText().toString())
                    .compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
                @Override
                public void success(String result) {
                    dismissLoading();
                    // On success ApplyActivity opens and this screen finishes. A failure only
                    // shows the message and keeps the entries.
                    startActivity(null, ApplyActivity.class );

                    finish();
                }

                @Override
                public void fail(int code, String message) {
                    dismissLoading();
                    showMessage(message);
                }
            });

        }


    }

}
