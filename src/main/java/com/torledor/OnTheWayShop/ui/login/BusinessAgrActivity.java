/*
 * Shows the business agreement page: getViewId supplies its layout and the other hooks are empty,
 * so it holds no state, input or listeners.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.os.Bundle;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

public class BusinessAgrActivity extends BaseActivity {


    @Override
    protected int getViewId() {
        return R.layout.activity_business_agr;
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

}
