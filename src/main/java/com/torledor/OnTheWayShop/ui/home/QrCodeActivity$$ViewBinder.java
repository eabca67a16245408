/*
 * Attaches a debouncing click listener to btn_Pick_up_code that calls target.fin(); no fields are
 * bound, so unbind has nothing to clear. findRequiredView throws if the layout lacks that id.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class QrCodeActivity$$ViewBinder<T extends QrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_Pick_up_code, "method 'fin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fin();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
