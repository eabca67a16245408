/*
 * Drives the account settings screen: each tapped row either opens another settings screen or
 * starts binding a third-party account. For WeChat and Alipay the screen first asks the server
 * whether the account is already bound. If it is, the matching bound-account screen opens; if not,
 * the platform's authorization runs and the returned identity is sent to the server to bind it.
 * The WeChat path goes through the Umeng SDK, which relies on onActivityResult being forwarded.
 * The Alipay path fetches an auth string, runs AuthTask on a worker thread and hands the result
 * back to the main thread through mHandler.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AliPayApi;
import com.torledor.OnTheWayShop.api.BindWeixinApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.AliPayMessageDto;
import com.torledor.OnTheWayShop.dto.AliUserInfoDto;
import com.torledor.OnTheWayShop.dto.AlipayResult;
import com.torledor.OnTheWayShop.dto.WeiXinMessageDto;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import timber.log.Timber;

public class AccountSettingActivity extends BaseActivity {

    @Bind(R.id.ll_attestation)
    LinearLayout llAttestation;
    @Bind(R.id.ll_sub_account)
    LinearLayout llSubAccount;
    @Bind(R.id.ll_wechat_bind)
    LinearLayout llWechatBind;
    @Bind(R.id.ll_update_phone)
    LinearLayout llUpdatePhone;
    @Bind(R.id.ll_update_pass)
    LinearLayout llUpdatePass;
    @Bind(R.id.ll_alipay_bind)
    LinearLayout llAlipayBind;
    private static String TAG="ThirdBindActivity";
    /**
     * Shared by the phone and password rows: each tap overwrites "key" before starting
     * VerificationActivity, so the same Bundle carries 0 for the phone row and 1 for the password
     * row.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind resolves the six @Bind fields and the @OnClick handler against the
        // views currently set on this activity; a missing row id makes it throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to Umeng, which completes WeChat authorization from it
        // and then calls the UMAuthListener given in shareLoginUmeng.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.ll_attestation, R.id.ll_sub_account, R.id.ll_wechat_bind, R.id.ll_update_phone, R.id.ll_update_pass, R.id.ll_alipay_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_attestation:
                startActivity(null, AttestationInfoActivity.class);
                break;
            case R.id.ll_sub_account:
                startActivity(null, SubAccountActivity.class);
                break;
            case R.id.ll_wechat_bind:
                getWeixinMessageData();
                break;
            case R.id.ll_update_phone:
                // The value written under "key" is the only difference between this start and the
                // password row's start below.
                bundle.putInt("key", 0);
                startActivity(bundle, VerificationActivity.class);
                break;
            case R.id.ll_update_pass:
                bundle.putInt("key", 1);
                startActivity(bundle, VerificationActivity.class);
                break;
            case R.id.ll_alipay_bind:
                getMessageData();
                break;
        }
    }

    /**
     * Asks the server for the WeChat binding state. A value of 1 from getIsBindingWx opens
     * WechatBindActivity; any other value, such as 0, starts a fresh authorization. Server errors
     * are shown as the returned message and nothing else happens.
     */
    public void getWeixinMessageData() {
        Http.http.createApi(BindWeixinApi.class)
                .getMessage()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<WeiXinMessageDto>() {
                    @Override
                    public void success(WeiXinMessageDto result) throws IOException {
                        if (result.getIsBindingWx() == 1) {
                            startActivity(null, WechatBindActivity.class);
                        } else {
                            // Removes any WeChat authorization Umeng holds before requesting
                            // platform info. Both calls are asynchronous, and the second is
                            // started without waiting for the first one's callback.
                            umengDeleteOauth(SHARE_MEDIA.WEIXIN);
                            shareLoginUmeng(context, SHARE_MEDIA.WEIXIN);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }



    /**
     * 获取第三方平台用户信息并绑定
     */

    private void shareLoginUmeng(Activity context, SHARE_MEDIA zhifubao) {
        // getPlatformInfo returns the user's profile as a string map. Only onComplete leads on to
        // the server bind; error and cancel end the flow with a toast.
        UMShareAPI.get(context).getPlatformInfo(context, zhifubao, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Timber.e(TAG + "onStart授权开始: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Keys the platform did not return read as null and are passed to bindWeixin
                // unchanged, since no check is made here.
                String headimgurl = map.get("iconurl");
                String name = map.get("name");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                Timber.e("第三方信息===" + map.keySet());
                bindWeixin(openid, unionid, headimgurl, name);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(context, "授权失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(context, "授权取消", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * 取消第三方授权
     */
    private void umengDeleteOauth(SHARE_MEDIA share_media) {
        // The results of the removal are only logged; none of these callbacks affects the
        // authorization that follows.
        UMShareAPI.get(this).deleteOauth(this, share_media, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Timber.e(TAG + "onStart: ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Timber.e(TAG + "onComplete: ");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Timber.e(TAG + "onError: ");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Timber.e(TAG + "onCancel: ");
            }
        });
    }

    /**
     * Sends the WeChat identity to the server. The loading indicator shown first is dismissed in
     * both callbacks, so every outcome leaves it hidden; the screen stays open either way.
     */
    private void bindWeixin(String openId, String unionId, String avatar, String nikeName) {
        showLoading();
        Http.http.createApi(BindWeixinApi.class)
                .bindWeixin(openId, unionId, avatar, nikeName)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws Exception {
                        dismissLoading();
                        showMessage("绑定成功~");
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }


    /**
     * The Message.what value that marks an Alipay authorization result, so mHandler can tell it
     * apart from any other message; other values fall through to the default case.
     */
    private static final int SDK_AUTH_FLAG = 1;

    /**
     * Follows the same pattern as the WeChat check: getIsBindingAli equal to 1 opens
     * AlipayBindActivity, and any other value goes on to getInfoStr to begin authorization.
     */
    private void getMessageData() {
        Http.http.createApi(AliPayApi.class)
                .getMessage()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AliPayMessageDto>() {
                    @Override
                    public void success(AliPayMessageDto result) throws IOException {
                        if (result.getIsBindingAli() == 1) {
                            startActivity(null, AlipayBindActivity.class);
                        } else {
                            getInfoStr();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }


    /**
     * Fetches from the server the auth string that AuthTask.authV2 needs; on failure the server
     * message is shown and no authorization starts.
     */
    private void getInfoStr() {
        Http.http.createApi(AliPayApi.class)
                .getAliMessage()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        // authV2 blocks until the Alipay flow ends, so it runs on a new thread,
                        // and its result map is posted to mHandler rather than touching views from
                        // that thread.
                        Runnable authRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造AuthTask 对象
                                AuthTask authTask = new AuthTask(context);
                                // 调用授权接口，获取授权结果
                                Map<String, String> authResult = authTask.authV2(result, true);

                                Message msg = new Message();
                                msg.what = SDK_AUTH_FLAG;
                                msg.obj = authResult;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调用授权接口
                        Thread authThread = new Thread(authRunnable);
                        authThread.start();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }


    /**
     * Created on the main thread without an explicit Looper, so handleMessage runs on the main
     * thread and can show messages and start requests. For example, resultStatus "9000" with
     * result code "200" goes on to getAliUserInfo with the auth code, "9000" with any other code
     * shows the failure text, and "6001" shows the cancel text.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Timber.e("Message===" + msg.what);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult authResult = new AlipayResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Timber.e(TAG + "===" + resultStatus);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        getAliUserInfo(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showMessage("授权取消喽~");
                        } else {
                            showMessage("授权失败喽~");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Exchanges the auth code for the Alipay user's avatar, nickname and user id, then passes all
     * three straight to BindAliPay; failures only show the server message.
     */
    private void getAliUserInfo(String authCodeStr) {
        Http.http.createApi(AliPayApi.class)
                .getAliUserMessage(authCodeStr)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AliUserInfoDto>() {
                    @Override
                    public void success(AliUserInfoDto result) {
                        BindAliPay(result.getAliAvatar(), result.getAliNickName(), result.getAliUserId());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    /**
     * The last step of the Alipay path, mirroring bindWeixin: the loading indicator is hidden in
     * both callbacks, and the result is only reported as a message without refreshing this screen.
     */
    public void BindAliPay(String avatar, String nickNmae, String userId) {
        showLoading();
        Http.http.createApi(AliPayApi.class)
                .BIndAliPay(avatar, nickNmae, userId)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws IOException {
                        dismissLoading();
                        showMessage("绑定成功~");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }


}
