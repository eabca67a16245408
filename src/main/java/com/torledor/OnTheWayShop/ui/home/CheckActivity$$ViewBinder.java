/*
 * Binds CheckActivity's code input, scan icon and confirm button to views found by resource id.
 * Clicks on the scan icon and the confirm button both go to onViewClicked, which switches on the
 * view id. unbind releases all three fields.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class CheckActivity$$ViewBinder<T extends CheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names the field exactly as declared, btn_Determine, so a lookup failure
    // points to that field.
    view = finder.findRequiredView(source, R.id.btn_determine, "field 'btn_Determine' and method 'onViewClicked'");
    target.btn_Determine = finder.castView(view, R.id.btn_determine, "field 'btn_Determine'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same three fields bind set, so the activity holds no view references
    // afterwards.
    target.etCode = null;
    target.ivScan = null;
    target.btn_Determine = null;
  }
}
