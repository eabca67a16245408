/*
 * Shows a logistics menu with three rows, for freight settings, delivery areas and return address.
 * Each row opens its own sub-screen. Clicks on all three rows go to onViewClicked, which switches
 * on the view id and starts the matching activity with no extras. Views are bound in onCreate,
 * right after super.onCreate.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

public class LogisticsActivity extends BaseActivity {

    @Bind(R.id.ll_freight_setting)
    LinearLayout llFreightSetting;
    @Bind(R.id.ll_delivery_area)
    LinearLayout llDeliveryArea;
    @Bind(R.id.sw_state)
    Switch swState;
    @Bind(R.id.ll_return_address)
    LinearLayout llReturnAddress;

    @Override
    protected int getViewId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, because the bound views must already be in the
        // activity's content for the lookups to find them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * One handler serves all three rows. An id outside the switch does nothing, and each case
     * passes a null bundle, so the opened screen gets no extras.
     */
    @OnClick({R.id.ll_delivery_area, R.id.ll_freight_setting, R.id.ll_return_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delivery_area:
                startActivity(null, RegionActivity.class);
                break;
            case R.id.ll_freight_setting:
                startActivity(null, FreightSettingActivity.class);
                break;
            case R.id.ll_return_address:
                startActivity(null, ReturnAddressActivity.class);
                break;
        }
    }
}
