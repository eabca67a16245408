/*
 * Binds the area list to elvArea and sends confirm button clicks to getDatas. The button is not
 * kept in a field, so unbind clears only elvArea.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SelectCityActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.logistics.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elv_area, "field 'elvArea'");
    target.elvArea = finder.castView(view, R.id.elv_area, "field 'elvArea'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'getDatas'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.getDatas();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.elvArea = null;
  }
}
