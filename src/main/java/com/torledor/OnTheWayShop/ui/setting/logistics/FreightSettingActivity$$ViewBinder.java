/*
 * Binds FreightSettingActivity's list, new-template button, refresh layout and empty view by id.
 * Clicks on the new-template button go through a debouncing listener to target.onViewClicked(),
 * which takes no view argument. unbind clears all four fields.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class FreightSettingActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.logistics.FreightSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFreightView, "field 'mFreightView'");
    target.mFreightView = finder.castView(view, R.id.mFreightView, "field 'mFreightView'");
    view = finder.findRequiredView(source, R.id.btn_new_template, "field 'btnNewTemplate' and method 'onViewClicked'");
    target.btnNewTemplate = finder.castView(view, R.id.btn_new_template, "field 'btnNewTemplate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onViewClicked();
        }
      });
    // The refresh id fills the refreshLayout field; the two names differ.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    // Assigned without a cast because the field is a plain View.
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'itemEmptyView'");
    target.itemEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.mFreightView = null;
    target.btnNewTemplate = null;
    target.refreshLayout = null;
    target.itemEmptyView = null;
  }
}
