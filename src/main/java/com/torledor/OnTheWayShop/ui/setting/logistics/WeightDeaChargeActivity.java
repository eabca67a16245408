package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.os.Bundle;
import android.widget.EditText;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.FreeSettingApi;
import com.torledor.OnTheWayShop.base.BaseActivity;

/**
 * Editor for a free-shipping template (isFree other than 1). FreightSettingActivity passes its
 * "name", "id" and "type" (the chargingWay); only the name is edited, and saving updates that
 * template as a free one with no charge fields.
 */
public class WeightDeaChargeActivity extends BaseActivity {
    private EditText etName;
    private String id;
    private String type;

    @Override
    protected int getViewId() {
        return R.layout.activity_weight_dea_charge;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id");
        type = bundle.getString("type");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        etName = findViewById(R.id.et_name);
        etName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_confirm).setOnClickListener(v -> save());
    }

    private void save() {
        showLoading();
        // chargingWay "1" is by weight and any other value by count, as in FreightSettingActivity.
        Http.http.createApi(FreeSettingApi.class)
                .UpdataAdress("1".equals(type) ? 1 : 2, "", "", "", "", "", "", "", "", id,
                        1, "2", etName.getText().toString(), "", "", "", 2)
                .compose(context.applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showMessage(result);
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
