/*
 * Connects a FullAmountActivity to its layout. bind looks up each required view by id, stores five
 * of them in the activity's fields, and sends clicks from six views to the single onViewClicked
 * handler, which tells them apart by view id. unbind clears the five fields, but the click
 * listeners stay on the views.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * The type bound lets bind write the activity's package-level fields directly and call
 * onViewClicked on that same instance.
 */
public class FullAmountActivity$$ViewBinder<T extends FullAmountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field from the description string when
        // the id is absent from the inflated layout. A layout change therefore fails here rather
        // than as a later null.
        view = (View) finder.findRequiredView(source, R.id.rv_activity, "field 'rvActivity'");
        target.rvActivity = (RecyclerView) finder.castView(view, R.id.rv_activity, "field 'rvActivity'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
        target.tvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
        target.tvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_used_scope, "field 'tvUsedScope'");
        target.tvUsedScope = (TextView) finder.castView(view, R.id.tv_used_scope, "field 'tvUsedScope'");
        // The radio button is both stored and clickable. The handler reads its checked state
        // through the stored field, so the field is assigned before the listener is attached.
        view = (View) finder.findRequiredView(source, R.id.rb_used_with_coupon, "field 'rbUsedWithCoupon' and method 'onViewClicked'");
        target.rbUsedWithCoupon = (RadioButton) finder.castView(view, R.id.rb_used_with_coupon, "field 'rbUsedWithCoupon'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views get only a click handler and no field, so the activity never holds a
        // reference to them.
        view = (View) finder.findRequiredView(source, R.id.tv_add_discount, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_start_date, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_end_date, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_used_scope, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared. The listeners installed in bind still capture target
     * for as long as the views live.
     */
    @Override
    public void unbind(T target) {
        target.rvActivity = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvUsedScope = null;
        target.rbUsedWithCoupon = null;
    }
}
