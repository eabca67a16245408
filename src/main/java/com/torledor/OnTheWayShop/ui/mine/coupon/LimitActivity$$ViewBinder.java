/*
 * Binds LimitActivity's count input and switch by view id and sends clicks on the confirm button
 * to its setLimit method; unbind drops both field references so the views are not held after
 * teardown.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class LimitActivity$$ViewBinder <T extends LimitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.tv_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.sw_not_limit, "field 'aSwitch'");
    target.aSwitch = finder.castView(view, R.id.sw_not_limit, "field 'aSwitch'");
    view = finder.findRequiredView(source, R.id.btn_determine, "method 'setLimit'");
    // A debouncing listener ignores rapid repeated taps, so setLimit, which finishes the activity,
    // is not triggered twice by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLimit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etCount = null;
    target.aSwitch = null;
  }
}
