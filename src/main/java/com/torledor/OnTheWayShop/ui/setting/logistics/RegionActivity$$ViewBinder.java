/*
 * Binds the list, the new-template button, the refresh container and the empty placeholder of a
 * RegionActivity, and sends button clicks to onViewClicked. The placeholder is stored as a plain
 * View with no cast, and unbind nulls all four fields.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class RegionActivity$$ViewBinder<T extends RegionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRegionView, "field 'mRegionView'");
    target.mRegionView = finder.castView(view, R.id.mRegionView, "field 'mRegionView'");
    view = finder.findRequiredView(source, R.id.btn_new_region, "field 'btnNewRegion' and method 'onViewClicked'");
    target.btnNewRegion = finder.castView(view, R.id.btn_new_region, "field 'btnNewRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'itemEmptyView'");
    target.itemEmptyView = view;
  }

  @Override public void unbind(T target) {
    target.mRegionView = null;
    target.btnNewRegion = null;
    target.refreshLayout = null;
    target.itemEmptyView = null;
  }
}
