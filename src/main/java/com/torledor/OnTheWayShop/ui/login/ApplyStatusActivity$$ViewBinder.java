/*
 * Wires the apply-status screen's views into its target activity. bind looks up each view by id,
 * stores it in the matching field, and attaches click handlers to the apply button and the
 * service-phone text. unbind clears those same six fields, and the activity must not read them
 * before bind has run.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class ApplyStatusActivity$$ViewBinder<T extends ApplyStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and castView fails when the view's type doesn't match the field, so the layout and the field
    // types must stay in step.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'Apply'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    // The debouncing listener drops taps that arrive before the first one is handled, so a double
    // tap calls Apply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.Apply();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = finder.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulling the fields lets the views be released while the activity object lives on; the fields
   * must not be used after this.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ivImage = null;
    target.tvTips = null;
    target.tvReason = null;
    target.btnApply = null;
    target.tvServicePhone = null;
  }
}
