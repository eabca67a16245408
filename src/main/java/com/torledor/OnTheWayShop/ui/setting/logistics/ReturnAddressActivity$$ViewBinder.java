/*
 * Binds the return-address screen's four views to the activity's fields by id and sends clicks on
 * the add button to the activity's onViewClicked. Each view is fetched with findRequiredView, so a
 * layout missing any of these ids fails at bind time, and the quoted field text is used to
 * describe the failure.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class ReturnAddressActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.logistics.ReturnAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mAddressView, "field 'mAddressView'");
    target.mAddressView = finder.castView(view, R.id.mAddressView, "field 'mAddressView'");
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'");
    // Clicks go through ButterKnife's debouncing listener, which forwards to onViewClicked instead
    // of the activity setting its own listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'itemEmptyView'");
    // The empty-state view is kept as a plain View, so it is assigned without a cast.
    target.itemEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    // Unbinding only clears the four fields; the click listener set on the button stays attached
    // to that view.
    target.mAddressView = null;
    target.btnAddAddress = null;
    target.refreshLayout = null;
    target.itemEmptyView = null;
  }
}
