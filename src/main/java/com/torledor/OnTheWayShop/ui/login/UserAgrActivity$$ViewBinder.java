/*
 * Finds the web view by id in source, stores it in webView and clears it in unbind. The lookup
 * fails with its description if source has no web_view.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class UserAgrActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.login.UserAgrActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
