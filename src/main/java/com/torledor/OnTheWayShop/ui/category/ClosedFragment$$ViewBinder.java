/*
 * Binds ClosedFragment's refresh layout, order list and empty-state view from source, casting the
 * first two to their field types, and nulls all three in unbind; no click listeners are attached
 * here.
 */
package com.torledor.OnTheWayShop.ui.category;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class ClosedFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.category.ClosedFragment> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'"), R.id.refresh, "field 'smartRefreshLayout'");
    target.mClosedView = finder.castView(finder.findRequiredView(source, R.id.mClosedView, "field 'mClosedView'"), R.id.mClosedView, "field 'mClosedView'");
    // item_empty_view is a plain View, so it needs no cast.
    target.item_empty_view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.smartRefreshLayout = null;
    target.mClosedView = null;
    target.item_empty_view = null;
  }
}
