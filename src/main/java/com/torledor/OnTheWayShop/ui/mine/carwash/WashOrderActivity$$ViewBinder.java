/*
 * Finds iv_back, et_search and mCarWashOrderView in the source, casts them into
 * WashOrderActivity's fields and routes back-button clicks to onViewClicked; unbind clears the
 * three fields again. Each lookup is required, so a layout missing one of these ids fails during
 * bind.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class WashOrderActivity$$ViewBinder<T extends WashOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // ButterKnife's DebouncingOnClickListener drops repeated taps that arrive before it
        // re-enables itself, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = (View) finder.findRequiredView(source, R.id.mCarWashOrderView, "field 'mCarWashOrderView'");
        target.mCarWashOrderView = finder.castView(view, R.id.mCarWashOrderView, "field 'mCarWashOrderView'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.etSearch = null;
        target.mCarWashOrderView = null;
    }
}
