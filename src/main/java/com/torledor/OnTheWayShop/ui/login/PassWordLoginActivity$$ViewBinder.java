/*
 * Connects a PassWordLoginActivity to its phone, password, confirm and forgot-password views.
 * Clicks on the last two go to onViewClicked, which chooses the action by view id. unbind nulls
 * the four fields.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class PassWordLoginActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.login.PassWordLoginActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fast_phone, "field 'etFastPhone'");
    target.etFastPhone = finder.castView(view, R.id.et_fast_phone, "field 'etFastPhone'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // Repeat clicks that come before the previous one is handled are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_forgot, "field 'txtForgot' and method 'onViewClicked'");
    target.txtForgot = finder.castView(view, R.id.txt_forgot, "field 'txtForgot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared. Listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.etFastPhone = null;
    target.etPwd = null;
    target.btnOk = null;
    target.txtForgot = null;
  }
}
