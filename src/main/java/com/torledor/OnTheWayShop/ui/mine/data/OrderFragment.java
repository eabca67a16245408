/*
 * Inflates fragment_order through getViewId and adds no behavior, since its setup, listener and
 * lazy-load hooks are all empty.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.os.Bundle;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseLazyFragment;

public class OrderFragment extends BaseLazyFragment {


    @Override
    protected int getViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }
}
