/*
 * Connects a RiderFragment to its view. bind finds the rider list, the set-rate button, the
 * refresh layout and the empty placeholder, and assigns each to its matching target field.
 * Debounced clicks on the button go to onViewClicked. unbind nulls all four fields, so the
 * fragment holds no views after teardown.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class RiderFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.rider.RiderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRiderView, "field 'mRiderView'");
    target.mRiderView = finder.castView(view, R.id.mRiderView, "field 'mRiderView'");
    view = finder.findRequiredView(source, R.id.btn_set_rate, "field 'btnSetRate' and method 'onViewClicked'");
    target.btnSetRate = finder.castView(view, R.id.btn_set_rate, "field 'btnSetRate'");
    // One lookup serves both the field and the click handler; DebouncingOnClickListener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.mRiderView = null;
    target.btnSetRate = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
