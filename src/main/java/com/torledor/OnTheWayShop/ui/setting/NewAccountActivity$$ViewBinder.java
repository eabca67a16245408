/*
 * Connects NewAccountActivity's five view fields to views found by id in source and attaches
 * debouncing click listeners. The permission row calls onViewClicked and the confirm button calls
 * ok. unbind clears the five fields afterwards.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class NewAccountActivity$$ViewBinder<T extends NewAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field etLoginName is bound to the et_login_phone view.
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginName'");
    target.etLoginName = finder.castView(view, R.id.et_login_phone, "field 'etLoginName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.ll_permiss_setting, "field 'llPermissSetting' and method 'onViewClicked'");
    target.llPermissSetting = finder.castView(view, R.id.ll_permiss_setting, "field 'llPermissSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // The confirm button is looked up only to attach its click listener. No field holds it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_determine, "method 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ok();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etLoginName = null;
    target.etPassword = null;
    target.etNickname = null;
    target.llPermissSetting = null;
    target.tvState = null;
  }
}
