/*
 * Shows one sub-account loaded by its id and lets the user change its enabled state, login name,
 * password, nickname and permissions, then save those changes or delete the account. onGetBundle
 * takes the id from the launch bundle, and init then loads the record with getUserData, which
 * fills the views and appPermission. The switch listener keeps isEnable in step with the switch.
 * The permission row hands appPermission to PermissionSettingActivity and takes the edited value
 * back in onActivityResult. Save and delete each ask for confirmation in a dialog before calling
 * updataUser or deleteAccount, and all three requests send the stored id.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.SubcconApi;
import com.torledor.OnTheWayShop.api.UpadataChildApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.QuerrySubDto;

/**
 * 子账号管理查看单个子账号信息界面
 */
public class QuerySubAccountActivity extends BaseActivity {


    @Bind(R.id.sw_state)
    Switch swState;//启用状态
    @Bind(R.id.et_login_name)
    EditText etLoginName;//登录名
    @Bind(R.id.et_password)
    EditText etPassword;//密码
    @Bind(R.id.et_nickname)
    EditText etNickname;//昵称
    @Bind(R.id.ll_permiss_setting)
    LinearLayout llPermissSetting;//权限设置
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.btn_delete)
    Button btnDelete;//删除
    @Bind(R.id.btn_save)
    Button btnSave;//保存
    /**
     * Sub-account id from the launch bundle; a missing "id" entry leaves it null, and that null is
     * what getUserData, updataUser and deleteAccount send.
     */
    private String id;
    /**
     * "1" while the switch is on and "0" while it is off; it starts at "1" and updataUser sends it
     * as it stands.
     */
    private String isEnable="1";//启用状态
    /**
     * Permission string that tvState shows as set or not set; getUserData fills it, a result from
     * PermissionSettingActivity replaces it, and a save sends it.
     */
    private String appPermission;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds the views in the activity's content view, so the layout must
        // already be set when it runs, and the @Bind fields are null until it has.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getUserData();//获取用户信息
    }

    @Override
    protected void initListener() {

        swState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A setChecked call in getUserData also lands here when it changes the state, so
                // the loaded enabled flag reaches isEnable once this listener is attached.
                if (isChecked){
                    isEnable="1";
                }else {
                    isEnable="0";
                }
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_query_sub_account;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
    }

    /**
     * Kept as fields so the network callbacks can dismiss the dialog that started their request.
     */
    private CloseOrderDialog saveDialog;
    private CloseOrderDialog deleteDialog;

    @OnClick({R.id.btn_delete, R.id.btn_save,R.id.ll_permiss_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // ok() only starts the update; the dialog stays open until updataUser's callback
                // dismisses it, on success or on failure.
                saveDialog = new CloseOrderDialog(context, "确认修改该账号信息?") {
                    @Override
                    public void cancel() {
                        super.cancel();
                    }

                    @Override
                    public void ok() {
                        updataUser();
                    }
                };
                saveDialog.show();
                break;
            case R.id.btn_delete:
                // As with save, ok() only sends the delete, and deleteAccount's callback closes
                // this dialog.
                deleteDialog = new CloseOrderDialog(context, "确认删除该账号?") {
                    @Override
                    public void cancel() {
                        super.cancel();
                    }

                    @Override
                    public void ok() {
                        deleteAccount();
                    }
                };
                deleteDialog.show();
                break;
            case R.id.ll_permiss_setting:
                // The current permission string goes to PermissionSettingActivity under
                // "permission", and request code 17 ties its result to the matching branch in
                // onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("permission", appPermission);
                startForResult(bundle, 17, PermissionSettingActivity.class);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so appPermission and tvState keep their previous values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 17:
                    // The returned string replaces appPermission outright: an empty string shows
                    // as not set, and any other value shows as set.
                    appPermission=data.getStringExtra("permission");
                    if (appPermission.equals("")){
                        tvState.setText("未设置");
                    }else {
                        tvState.setText("已设置");
                    }
                    break;
            }
        }
    }

    /**
     * 获取用户数据
     */
    private void getUserData() {
        Http.http.createApi(SubcconApi.class)
                .getUser(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<QuerrySubDto>() {
                    @Override
                    public void success(QuerrySubDto data) {
                        // Only 1 and 0 move the switch; any other value leaves it as it was.
                        if (data.getIsEnabled()==1){
                            swState.setChecked(true);
                        }else if (data.getIsEnabled()==0){
                            swState.setChecked(false);
                        }
                        etLoginName.setText(data.getPhone());
                        etPassword.setText(data.getPassword());
                        etNickname.setText(data.getNickname());

                        // Stores the loaded permissions, so a later save sends them unchanged
                        // unless the permission screen returns new ones.
                        appPermission=data.getAppAuthorities();
                        if (data.getAppAuthorities().equals("")){
                            tvState.setText("未设置");
                        }else {
                            tvState.setText("已设置");
                        }

                    }

                    @Override
                    public void fail(int status, String msg) {
                        // On failure the views keep whatever they held before, and only the
                        // server's message is shown.
                        showMessage(msg);
                    }
                });
    }

    /**
     * 更新用户数据
     */
    private void updataUser() {
        // The three text fields are trimmed, so leading and trailing spaces are not sent, and an
        // empty field goes out as an empty string.
        String nickName = etNickname.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String phone = etLoginName.getText().toString().trim();
        Http.http.createApi(UpadataChildApi.class)
                .getData(appPermission,id, isEnable, nickName, password, phone)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        // Both outcomes dismiss the dialog and leave the screen open, so the user
                        // can edit and save again.
                        saveDialog.dismiss();
                        showMessage(data);
                    }

                    @Override
                    public void fail(int status, String msg) {
                        saveDialog.dismiss();
                        showMessage(msg);
                    }
                });

    }

    /**
     * 删除账号
     */
    private void deleteAccount() {
        Http.http.createApi(UpadataChildApi.class)
                .deleteAccount(id)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) throws Exception {
                        // After a successful delete the screen closes; on failure only the dialog
                        // closes and the record stays on screen.
                        deleteDialog.dismiss();
                        showMessage(data);
                        finish();
                    }

                    @Override
                    public void fail(int status, String msg) throws Exception {
                        deleteDialog.dismiss();
                        showMessage(msg);
                    }
                });

    }
}
