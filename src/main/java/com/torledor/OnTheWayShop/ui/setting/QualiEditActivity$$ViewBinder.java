/*
 * Connects QualiEditActivity's views and click handlers to the activity. bind looks up each
 * required view in the source by resource id and casts it into the matching field on the target.
 * It attaches debouncing click listeners that forward the select-all checkbox to allSelect and
 * both buttons to onViewClicked. unbind nulls the same four fields again, so the activity must not
 * touch them after unbinding.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class QualiEditActivity$$ViewBinder<T extends QualiEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mQuakificationsView, "field 'mQuakificationsView'");
    target.mQuakificationsView = finder.castView(view, R.id.mQuakificationsView, "field 'mQuakificationsView'");
    view = finder.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'allSelect'");
    target.cbAllSelect = finder.castView(view, R.id.cb_all_select, "field 'cbAllSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // Cancel and delete share one handler, and onViewClicked tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the click listeners set in bind stay on the views.
    target.mQuakificationsView = null;
    target.cbAllSelect = null;
    target.btnCancel = null;
    target.btnDelete = null;
  }
}
