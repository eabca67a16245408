/*
 * Wires the coupon-management screen's views into a CouponManageActivity. bind looks up each view
 * by id in the given source and stores it in the activity's field. For the five status tabs and
 * the add button, it also installs a click listener that forwards to onViewClicked. unbind clears
 * the same nine fields, so after it runs the activity holds no reference to these views.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

/**
 * The type bound ties the binder to CouponManageActivity, whose fields it writes directly, so
 * those fields cannot be private.
 */
public class CouponManageActivity$$ViewBinder<T extends CouponManageActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so a
        // renamed view id shows up at bind time rather than as a null field later.
        view = finder.findRequiredView(source, R.id.tv_received, "field 'tvReceived' and method 'onViewClicked'");
        target.tvReceived = finder.castView(view, R.id.tv_received, "field 'tvReceived'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, and each listener here passes the tapped view on so onViewClicked can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_not_started, "field 'tvNotStarted' and method 'onViewClicked'");
        target.tvNotStarted = finder.castView(view, R.id.tv_not_started, "field 'tvNotStarted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_expire, "field 'tvExpire' and method 'onViewClicked'");
        target.tvExpire = finder.castView(view, R.id.tv_expire, "field 'tvExpire'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_stop_using, "field 'tvStopUsing' and method 'onViewClicked'");
        target.tvStopUsing = finder.castView(view, R.id.tv_stop_using, "field 'tvStopUsing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add_coupon, "field 'btnAddCoupon' and method 'onViewClicked'");
        target.btnAddCoupon = finder.castView(view, R.id.btn_add_coupon, "field 'btnAddCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list, the refresh container and the empty-state view are bound without listeners;
        // castView checks the found view against the field's type.
        target.rvCoupon = finder.castView((View) finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'"), R.id.rv_coupon, "field 'rvCoupon'");
        target.smartRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'"), R.id.refresh, "field 'smartRefreshLayout'");
        target.item_empty_view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.tvReceived = null;
        target.tvNotStarted = null;
        target.tvEmpty = null;
        target.tvExpire = null;
        target.tvStopUsing = null;
        target.btnAddCoupon = null;
        target.rvCoupon = null;
        target.smartRefreshLayout = null;
        target.item_empty_view = null;
    }
}
