/*
 * Collects a login phone, password, nickname and permission setting for a new account and sends
 * them through UpadataChildApi. The permission value comes back from PermissionSettingActivity
 * under request code 17 and is shown as set or not set. ok then submits it together with the three
 * text fields.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.UpadataChildApi;
import com.torledor.OnTheWayShop.base.BaseActivity;

public class NewAccountActivity extends BaseActivity {
    @Bind(R.id.et_login_phone)
    EditText etLoginName;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.ll_permiss_setting)
    LinearLayout llPermissSetting;
    @Bind(R.id.tv_state)
    TextView tvState;
    /**
     * Null until PermissionSettingActivity returns a result; ok sends it as it stands.
     */
    private String appPermission;

    @Override
    protected int getViewId() {
        return R.layout.activity_new_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //权限设置
    @OnClick(R.id.ll_permiss_setting)
    public void onViewClicked() {
        // Passes the current value, which is null before any choice, to the settings screen under
        // the key permission.
        Bundle bundle = new Bundle();
        bundle.putString("permission", appPermission);
        startForResult(bundle, 17, PermissionSettingActivity.class);

    }

    @OnClick(R.id.btn_determine)
    public void ok() {
        // Arguments go in the order permission, two fixed values, nickname, password, login phone.
        // Success shows the server message and closes the screen; failure shows the error and
        // keeps the form.
        Http.http.createApi(UpadataChildApi.class).getData(appPermission, "", "0", etNickname.getText().toString(), etPassword.getText().toString(),
                etLoginName.getText().toString()).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String result) {
                showMessage(result);
                finish();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                showMessage(errorMsg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                appPermission = data.getStringExtra("permission");
                // An empty string shows not set (未设置); any other value shows set (已设置).
                if (appPermission.equals("")) {
                    tvState.setText("未设置");
                } else {
                    tvState.setText("已设置");
                }
            }
        }
    }
}
