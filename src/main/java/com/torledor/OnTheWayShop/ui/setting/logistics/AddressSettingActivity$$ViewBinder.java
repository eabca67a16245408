/*
 * Binds five form fields of AddressSettingActivity to their views by resource id and sends clicks
 * on two views to its onViewClicked method through debounced listeners. The unbind method clears
 * only those fields.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class AddressSettingActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.logistics.AddressSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view has this id, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The view with id et_region fills tvAdressSelect, and castView gives it the field's own type.
    view = finder.findRequiredView(source, R.id.et_region, "field 'tvAdressSelect'");
    target.tvAdressSelect = finder.castView(view, R.id.et_region, "field 'tvAdressSelect'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.et_address, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.sw_state, "field 'aSwitch'");
    target.aSwitch = finder.castView(view, R.id.sw_state, "field 'aSwitch'");
    // The region row and the confirm button share one handler, which tells them apart by the view
    // id.
    view = finder.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_determine, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the field references are dropped
   * here.
   */
  @Override
  public void unbind(T target) {
    target.etUserName = null;
    target.etPhone = null;
    target.tvAdressSelect = null;
    target.etAdress = null;
    target.aSwitch = null;
  }
}
