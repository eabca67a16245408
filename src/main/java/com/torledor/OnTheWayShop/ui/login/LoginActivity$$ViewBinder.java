/*
 * Connects a LoginActivity to its views. bind looks up each view by id in source and stores it in
 * the matching field. Clicks on the code, login and agreement views go to onViewClicked, and
 * clicks on the password-login view go to startPasswordLogin. unbind clears the stored fields, so
 * the activity may touch them only between bind and unbind.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class LoginActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.login.LoginActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with its description string when source lacks the id, so the layout
   * must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fast_phone, "field 'etFastPhone'");
    target.etFastPhone = finder.castView(view, R.id.et_fast_phone, "field 'etFastPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // The listener drops repeat clicks that come before the previous one is handled. All three
    // views share one handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view gets only a click handler and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.password_login, "method 'startPasswordLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startPasswordLogin();
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.etFastPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnLogin = null;
    target.tvUserAgreement = null;
  }
}
