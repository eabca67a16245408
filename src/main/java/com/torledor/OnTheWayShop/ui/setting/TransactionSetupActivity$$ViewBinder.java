/*
 * Connects TransactionSetupActivity to its layout by binding the sw_state switch into aSwitch and
 * routing debounced clicks on it to weitch; unbind clears aSwitch.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class TransactionSetupActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.TransactionSetupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.sw_state, "field 'aSwitch' and method 'weitch'");
    target.aSwitch = (Switch) finder.castView(view, R.id.sw_state, "field 'aSwitch'");
    // The click listener runs only on user taps, not on setChecked calls made in code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.weitch();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.aSwitch = null;
  }
}
