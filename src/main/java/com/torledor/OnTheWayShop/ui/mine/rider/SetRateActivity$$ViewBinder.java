/*
 * Links SetRateActivity to its layout. bind stores the rate input as tvPercentage and sends
 * debounced taps on the confirm button to setRate. unbind drops the input reference, but the click
 * listener stays on the view.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SetRateActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.rider.SetRateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tvPercentage'");
    target.tvPercentage = finder.castView(view, R.id.tv_percentage, "field 'tvPercentage'");
    // The button has no field, so it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.btn_determine, "method 'setRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRate();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPercentage = null;
  }
}
