/*
 * Looks up the four views of a LogisticsActivity by resource id, stores them in its fields, and
 * routes clicks on the three row layouts to the activity's onViewClicked. bind needs the layout
 * already in place, because findRequiredView reports an error for any id it cannot find. unbind
 * nulls the same four fields, so the activity no longer holds the views.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_freight_setting, "field 'llFreightSetting' and method 'onViewClicked'");
    target.llFreightSetting = finder.castView(view, R.id.ll_freight_setting, "field 'llFreightSetting'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delivery_area, "field 'llDeliveryArea' and method 'onViewClicked'");
    target.llDeliveryArea = finder.castView(view, R.id.ll_delivery_area, "field 'llDeliveryArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.sw_state, "field 'swState'");
    target.swState = finder.castView(view, R.id.sw_state, "field 'swState'");
    view = finder.findRequiredView(source, R.id.ll_return_address, "field 'llReturnAddress' and method 'onViewClicked'");
    target.llReturnAddress = finder.castView(view, R.id.ll_return_address, "field 'llReturnAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.llFreightSetting = null;
    target.llDeliveryArea = null;
    target.swState = null;
    target.llReturnAddress = null;
  }
}
