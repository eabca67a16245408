/*
 * Collects a rejection reason for one record and submits it. The record id comes from the "id"
 * intent extra in init. The confirm button runs unAg, which sends the id, the fixed value 4 and
 * the typed text. On success it posts an event, closes the audit details screen and then closes
 * itself.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.RiderManagerApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.event.RiderManagerEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class RejectReasonActivity extends BaseActivity {
    @Bind(R.id.et_reject_reason)
    EditText editText;
    private String id;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_reject_reason;
    }

    @Override
    protected void init(Bundle bundle) {
        // Read here rather than in onGetBundle; it stays null when the extra is missing, and unAg
        // sends it as it is.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {

    }
    @OnClick(R.id.btn_determine)
    public void unAg(){
        showLoading();
        Http.http.createApi(RiderManagerApi.class).unargue(id,4,editText.getText().toString()).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) throws IOException {
                dismissLoading();
                // Posts event type 2; RiderFragment in this package only reacts to type 1.
                EventBus.getDefault().post(new RiderManagerEvent(2));
                showMessage(s);
                // Also closes the audit details screen underneath, so the user does not land back
                // on it.
                AppManager.get().finishActivity(AuditDetailsActivity.class);
                finish();
            }

            @Override
            public void fail(int i, String s) {
                dismissLoading();
                showMessage(s);
            }
        });
    }
}
