/*
 * Shows the Alipay account linked to the user and lets them remove it. When initListener runs it
 * fetches the binding state and, if the account is bound, fills in the avatar and nickname. A tap
 * on the unbind button asks for confirmation, then calls the server and closes the screen on
 * success.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.AliPayApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CommomDialog;
import com.torledor.OnTheWayShop.dto.AliPayMessageDto;
import com.torledor.OnTheWayShop.widget.CircleImageView;

import java.io.IOException;

public class AlipayBindActivity extends BaseActivity {

    @Bind(R.id.iv_alipay_photo)
    CircleImageView circleImageView;
    @Bind(R.id.tv_alipay_name)
    TextView tvAliPayName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // Loads the data as soon as listeners are set up; the views keep their layout defaults
        // until the reply arrives.
        getMessageData();
    }

    @OnClick(R.id.btn_unBind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unBind:
                // The dialog closes on either choice; only a confirm goes on to the server call,
                // so cancelling leaves the binding as it is.
                CommomDialog dialog = new CommomDialog(context,
                        R.style.dialog,
                        "确定解除绑定？",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                                if(confirm){
                                    unbundlingAliAccount();
                                }
                            }
                        });
                dialog.show();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_alipay_bind;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Only a state of 1 changes the views: Glide loads the avatar URL into the circular image and
     * the nickname is set as text. Any other state leaves both views untouched without a message,
     * and server errors show the returned text.
     */
    private void getMessageData() {
        Http.http.createApi(AliPayApi.class)
                .getMessage()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<AliPayMessageDto>() {
                    @Override
                    public void success(AliPayMessageDto result) throws IOException {
                        if (result.getIsBindingAli() == 1) {
                            Glide.with(AlipayBindActivity.this).load(result.getAliAvatar()).into(circleImageView);
                            tvAliPayName.setText(result.getAliNickName());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    /**
     * Removes the binding on the server. On success the screen finishes and the user returns to
     * whatever opened it; on failure it stays open and shows the server message.
     */
    private void unbundlingAliAccount() {
        showLoading();
        Http.http.createApi(AliPayApi.class)
                .unbundlingAliAccount()
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) throws Exception {
                        dismissLoading();
                        showMessage("解绑成功~");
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
