/*
 * Binds the two views of SelectExpressActivity after its layout is set and clears them on unbind.
 * Each lookup is required, so a layout without either id fails at bind time, and the quoted field
 * name appears in the message.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class SelectExpressActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.category.SelectExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mExpressView, "field 'mExpressView'");
    target.mExpressView = finder.castView(view, R.id.mExpressView, "field 'mExpressView'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.mExpressView = null;
    target.item_empty_view = null;
  }
}
