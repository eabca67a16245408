/*
 * Connects QualificationsActivity's views and click handlers to the activity. bind looks up each
 * required view by id. It stores the toolbar, list, select-all checkbox and operation bar in
 * fields on the target. Four views get a debouncing listener, all forwarding to the one
 * onViewClicked method: the checkbox and the delete, upload and confirm texts. The three text
 * views are only looked up for their listeners, so unbind clears just the four stored fields.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class QualificationsActivity$$ViewBinder<T extends QualificationsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.rv_qualification_image, "field 'rvQualificationImage'");
    target.rvQualificationImage = finder.castView(view, R.id.rv_qualification_image, "field 'rvQualificationImage'");
    // The select-all checkbox is both kept as a field and routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.cb_all_checked, "field 'cbAllChecked' and method 'onViewClicked'");
    target.cbAllChecked = finder.castView(view, R.id.cb_all_checked, "field 'cbAllChecked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_operation, "field 'llOperation'");
    target.llOperation = finder.castView(view, R.id.ll_operation, "field 'llOperation'");
    // Delete, upload and confirm get no field; onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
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
    target.toolbarTitle = null;
    target.rvQualificationImage = null;
    target.cbAllChecked = null;
    target.llOperation = null;
  }
}
