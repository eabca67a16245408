/*
 * Connects FullCountActivity to its inflated layout. bind looks up each required view by resource
 * id and stores it in the matching activity field. It also attaches debounced click listeners that
 * all forward to the one onViewClicked handler, which then branches on the clicked view's id.
 * unbind nulls the eight view fields, so bind must run before any code reads them.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * Generic over T so the binder can fill the fields on FullCountActivity or any subclass of it.
 */
public class FullCountActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.activity.FullCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error rather than returning null when the id is absent from the
    // layout; the description string names the field in that error.
    view = finder.findRequiredView(source, R.id.rb_reduction, "field 'rbReduction'");
    target.rbReduction = finder.castView(view, R.id.rb_reduction, "field 'rbReduction'");
    view = finder.findRequiredView(source, R.id.rb_discount, "field 'rbDiscount'");
    target.rbDiscount = finder.castView(view, R.id.rb_discount, "field 'rbDiscount'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rv_activity, "field 'rvActivity'");
    target.rvActivity = finder.castView(view, R.id.rv_activity, "field 'rvActivity'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_used_scope, "field 'tvUsedScope'");
    target.tvUsedScope = finder.castView(view, R.id.tv_used_scope, "field 'tvUsedScope'");
    // The description names both a field and a method because this radio button is stored and also
    // clickable; the same view reference then receives the listener below.
    view = finder.findRequiredView(source, R.id.rb_used_with_coupon, "field 'rbUsedWithCoupon' and method 'onViewClicked'");
    target.rbUsedWithCoupon = finder.castView(view, R.id.rb_used_with_coupon, "field 'rbUsedWithCoupon'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views have no field in the activity; only their click is bound, through the same
    // onViewClicked handler.
    view = finder.findRequiredView(source, R.id.tv_add_discount, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_used_scope, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.rbReduction = null;
    target.rbDiscount = null;
    target.radioGroup = null;
    target.rvActivity = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvUsedScope = null;
    target.rbUsedWithCoupon = null;
  }
}
