/*
 * Reads id and status from the bundle and titles the screen by status. The button checks that a
 * reason was typed, then calls the ReturnGoodsApi method that matches the status. On success it
 * shows the server's message, posts GoodsOrderEvent(1) and closes. On failure it shows the message
 * and stays open, so the user can try again.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.ReturnGoodsApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.event.GoodsOrderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 拒绝: refuses an after-sale order with a reason. Opened with "id" (the after-sale order) and
 * "status": 1 refuses the application (refuseAfterApply), 6 refuses the refund (refuseAfterOrder).
 */
public class RefuseActivity extends BaseActivity {
    private EditText etContent;
    private String id;
    private int status;

    @Override
    protected int getViewId() {
        return R.layout.activity_refuse;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
        // getInt gives 0 when "status" is absent; 0, like any value other than 6, takes the
        // application-refusal path.
        status = bundle.getInt("status");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        etContent = findViewById(R.id.et_content);
        ((TextView) findViewById(R.id.tv_title)).setText(status == 6 ? "拒绝退款" : "拒绝售后申请");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a reason of only spaces count as empty.
                String auditCause = etContent.getText().toString().trim();
                if (auditCause.isEmpty()) {
                    showMessage("请输入拒绝原因");
                    return;
                }
                refuse(auditCause);
            }
        });
    }

    private void refuse(String auditCause) {
        // Both endpoints take the reason first and the order id second.
        ReturnGoodsApi api = Http.http.createApi(ReturnGoodsApi.class);
        (status == 6 ? api.refuseAfterOrder(auditCause, id) : api.refuseAfterApply(auditCause, id))
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        showMessage(result);
                        // Posted before finish, so listening order lists reload with type 1 as
                        // this screen closes.
                        EventBus.getDefault().post(new GoodsOrderEvent(1));
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }
}
