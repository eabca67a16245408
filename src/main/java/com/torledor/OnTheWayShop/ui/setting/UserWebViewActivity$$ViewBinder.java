/*
 * Connects UserWebViewActivity to its layout by binding the toolbar_title view into toolbarTitle
 * and the aty_web WebView into atyWeb. No listeners are attached, and unbind clears both fields.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.Toolbar;

public class UserWebViewActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.UserWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not of the
    // field's type.
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (Toolbar) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.aty_web, "field 'atyWeb'");
    target.atyWeb = (WebView) finder.castView(view, R.id.aty_web, "field 'atyWeb'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.atyWeb = null;
  }
}
