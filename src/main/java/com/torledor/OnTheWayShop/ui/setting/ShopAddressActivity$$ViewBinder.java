/*
 * Connects ShopAddressActivity's city and address text views and its two click handlers to views
 * found in the given source, then clears the two view fields when unbinding. Each view is looked
 * up as required, and the text passed with each lookup names the field or method that needed it.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class ShopAddressActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.ShopAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvCity = finder.castView(finder.<View>findRequiredView(source, R.id.tv_city_proper, "field 'tvCity'"), R.id.tv_city_proper, "field 'tvCity'");
    target.etAdress = finder.castView(finder.<View>findRequiredView(source, R.id.et_address, "field 'etAdress'"), R.id.et_address, "field 'etAdress'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_select_adress, "method 'select'");
    // A debouncing listener ignores a click that comes too soon after the previous one, which
    // stops a double tap from opening the picker twice or sending the address twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'postAdress'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postAdress();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are cleared here, because the click listeners belong to the views
    // rather than to the activity.
    target.tvCity = null;
    target.etAdress = null;
  }
}
