/*
 * Connects the password-entry screen to its two password fields and its confirm button. Taps on
 * the button are debounced and passed to onViewClicked with the clicked view, and unbind clears
 * the three fields.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class ForgotPwdSecondActivity$$ViewBinder<T extends ForgotPwdSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd_1, "field 'etPwd1'");
    target.etPwd1 = finder.castView(view, R.id.et_pwd_1, "field 'etPwd1'");
    view = finder.findRequiredView(source, R.id.et_pwd_2, "field 'etPwd2'");
    target.etPwd2 = finder.castView(view, R.id.et_pwd_2, "field 'etPwd2'");
    // The description names both the field and the click method, so a missing btn_ok reports both
    // uses in the failure.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.btnOk = null;
  }
}
