/*
 * Settings screen that opens the account, shop, transaction, logistics, feedback, bank card and
 * web page screens, logs the user out, and offers an app update. Every resume asks the server
 * about updates for the installed version name. A success stores the result in updateAppDto and
 * marks txtVersion as having a new version, while a failure marks it up to date. Taps on the bound
 * views all reach onViewClicked, which switches on the view id. The update row reads updateAppDto,
 * and the logout button asks for confirmation before signing out of TUIKit and clearing local
 * state.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.LoginApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.UpdateAppDto;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;
import com.torledor.OnTheWayShop.ui.setting.logistics.LogisticsActivity;
import com.torledor.OnTheWayShop.widget.updateApp.UpdateFragment;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {


    @Bind(R.id.ll_account_manage)
    LinearLayout llAccountManage;   //账号管理
    @Bind(R.id.ll_shop_setting)
    LinearLayout llShopSetting;
    @Bind(R.id.ll_transaction_setting)
    LinearLayout llTransactionSetting;  //交易设置
    @Bind(R.id.ll_logistics_setting)
    LinearLayout llLogisticsSetting;
    @Bind(R.id.ll_feedback)
    LinearLayout llFeedback;
    @Bind(R.id.btn_delete_exit)
    Button btnDeleteExit;
    @Bind(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @Bind(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;
    @Bind(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @Bind(R.id.txt_version)
    TextView txtVersion;
    @Bind(R.id.img_right_6)
    ImageView imgRight6;
    @Bind(R.id.rl_update_app)
    RelativeLayout rlUpdateApp;


    /**
     * Null until an update check succeeds, and the update row treats null as already up to date; a
     * later failed check does not reset it, so an earlier success stays usable.
     */
    private UpdateAppDto updateAppDto = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the content view, so the layout must already be
        // set, and the bound fields stay null until it runs.
        ButterKnife.bind(this);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume rather than once in init refreshes the label after the user
        // comes back from another screen; the app type "2" and the version name are passed as they
        // stand.
        appUpdate("2", getVersionName());

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    private CloseOrderDialog closeOrderDialog;

    @OnClick({R.id.ll_account_manage, R.id.ll_shop_setting, R.id.ll_transaction_setting, R.id.ll_logistics_setting, R.id.ll_feedback, R.id.btn_delete_exit, R.id.ll_bank_card, R.id.ll_privacy_policy, R.id.ll_user_agreement, R.id.rl_update_app})
    public void onViewClicked(View view) {
        // One bundle is built per tap, but only the two web page branches fill it; the other
        // screens start with a null bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_account_manage:
                startActivity(null, AccountSettingActivity.class);
                break;
            case R.id.ll_shop_setting:
                startActivity(null, ShopSettingActivity.class);
                break;
            case R.id.ll_transaction_setting:
                startActivity(null, TransactionSetupActivity.class);
                break;
            case R.id.ll_logistics_setting:
                startActivity(null, LogisticsActivity.class);
                break;
            case R.id.ll_feedback:
                startActivity(null, FeedbackActivity.class);
                break;
            case R.id.btn_delete_exit:
                closeOrderDialog = new CloseOrderDialog(SettingActivity.this, "确认退出登录?") {
                    @Override
                    public void cancel() {
                        super.cancel();
                    }

                    @Override
                    public void ok() {
                        // Both outcomes of TUIKit.logout run the same cleanup, so a failed chat
                        // logout still signs the user out locally.
                        TUIKit.logout(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                TUIKit.unInit();
                                // Hawk.deleteAll wipes every stored entry, and has_login is then
                                // written back as false so the flag reads false rather than
                                // missing; Http.user_session is cleared to an empty string.
                                Hawk.deleteAll();
                                Hawk.put("has_login",false);
                                Http.user_session="";
                                // LoginActivity is started first, then
                                // finishActivitiesWithoutTarget is told to keep LoginActivity
                                // while it closes the activities it tracks.
                                startActivity(null, LoginActivity.class);
                                AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                TUIKit.unInit();
                                Hawk.deleteAll();
                                Hawk.put("has_login",false);
                                Http.user_session="";
                                startActivity(null, LoginActivity.class);
                                AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
                            }
                        });
                    }
                };
                closeOrderDialog.show();
                break;
            case R.id.ll_bank_card:
                startActivity(null, BankCardActivity.class);
                break;
            case R.id.ll_privacy_policy:
                // The aId value selects the page UserWebViewActivity loads: "7" for the privacy
                // row and "1" for the user agreement row.
                bundle.putString("aId", "7");
                startActivity(bundle, UserWebViewActivity.class);
                break;
            case R.id.ll_user_agreement:
                bundle.putString("aId", "1");
                startActivity(bundle, UserWebViewActivity.class);
                break;
            case R.id.rl_update_app:
                // Without a stored check result the tap only shows a message and returns, so the
                // update dialog does not open.
                if (null == updateAppDto) {
                    showMessage("已是最新版本~");
                    return;
                }
                // An isForce of "1" passes true for a forced update, and the file name is built
                // from the version; for example, version 2.1 gives onTheWayShop_2.1.
                UpdateFragment.showFragment(
                        context,
                        updateAppDto.getIsForce().equals("1"),
                        updateAppDto.getVersion(),
                        updateAppDto.getUrl(),
                        "onTheWayShop_" + updateAppDto.getVersion(),
                        updateAppDto.getContent(),
                        "com.torledor.OnTheWayShop",
                        null);
                break;
        }
    }

    /**
     * Falls back to "1.0.0" when the package lookup throws, so the update check still runs with a
     * version string.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0.0";
        }
    }

    /**
     * @param version str 当前版本号
     */
    private void appUpdate(String appType, String version) {
        // Any successful response counts as a new version: success always stores the result and
        // sets the highlighted "new version" label, and only fail shows the up-to-date text.
        Http.http.createApi(LoginApi.class)
                .appUpdate(appType, version)
                .compose(context.applySchedulers())
                .subscribe(new com.library.http.RequestCallBack<UpdateAppDto>() {
                    @Override
                    public void success(UpdateAppDto data) {
                        updateAppDto = data;

                        txtVersion.setTextColor(Color.parseColor("#FB3434"));
                        txtVersion.setText("发现新版本");

                    }

                    @Override
                    public void fail(int status, String msg) {

                        txtVersion.setTextColor(Color.parseColor("#666666"));
                        txtVersion.setText("已是最新版本");
                    }
                });

    }
}
