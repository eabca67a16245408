/*
 * Shows the WeChat account bound to the user and lets them remove it. The bind info is fetched
 * when the listener-setup step runs, and the avatar and nickname are filled only if the server
 * reports a binding. Tapping unbind opens a confirm dialog, and only a confirmed choice sends the
 * unbind request. That request shows a loading state while it runs and closes the screen on
 * success.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.BindWeixinApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CommomDialog;
import com.torledor.OnTheWayShop.dto.WeiXinMessageDto;
import com.torledor.OnTheWayShop.widget.CircleImageView;

import java.io.IOException;

/**
 * <p>描述：微信绑定activity</p>
 */
public class WechatBindActivity extends BaseActivity {


    @Bind(R.id.iv_wechat_photo)
    CircleImageView ivWechatPhoto;
    @Bind(R.id.tv_wechat_name)
    TextView tvWechatName;
    @Bind(R.id.btn_unBind)
    Button btnUnBind;

    @Override
    protected void initListener() {
        // The fetch starts from initListener, since init in this class is left empty.
        getWeixinMessageData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_wechat_bind;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    @OnClick(R.id.btn_unBind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unBind:
                //解绑弹窗
                CommomDialog dialog = new CommomDialog(context, R.style.dialog, "确定解除绑定？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The dialog closes on either choice, and only a confirm goes on to the
                        // unbind request.
                        dialog.dismiss();
                        if (confirm) {
                            unbundlingWx();
                        }
                    }
                });
                dialog.show();
                break;
        }
    }


    /**
     * 获取微信绑定信息
     */
    public void getWeixinMessageData(){
        Http.http.createApi(BindWeixinApi.class)
                .getMessage().compose(context.<WeiXinMessageDto>applySchedulers())
                .subscribe(new RequestCallBack<WeiXinMessageDto>() {
                    @Override
                    public void success(WeiXinMessageDto dto) throws IOException {
                        // A value of 1 means an account is bound; any other value leaves the
                        // avatar and name as the layout defines them.
                        if (dto.getIsBindingWx() == 1){
                            // Glide loads the avatar asynchronously and ties the request to this
                            // activity's lifecycle.
                            Glide.with(WechatBindActivity.this).load(dto.getWxAvatar()).into(ivWechatPhoto);
                            tvWechatName.setText(dto.getWxNickName());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    /**
     * 解绑微信
     */
    private void unbundlingWx() {
        // The loading indicator is dismissed in both the success and the fail callback below.
        showLoading();
        Http.http.createApi(BindWeixinApi.class)
                .unbundlingWx()
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws Exception {
                        dismissLoading();
                        showMessage("解绑成功~");
                        // Closes the screen after unbinding, because the account it was showing is
                        // no longer bound.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) throws Exception {
                        dismissLoading();
                        showMessage(msg);
                    }
                });
    }
}
