/*
 * Connects AmountFragment to its inflated layout: bind looks up the tab list, the activity list,
 * the refresh container and the empty-state view by resource id and stores them in the fragment's
 * package-visible fields, and unbind clears the same four fields. ButterKnife's findRequiredView
 * fails, naming the given field, when an id is absent, so the layout must hold all four views.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class AmountFragment$$ViewBinder<T extends AmountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'");
    target.rvMenu = finder.castView(view, R.id.rv_menu, "field 'rvMenu'");
    view = finder.findRequiredView(source, R.id.rv_amount, "field 'rvAmount'");
    target.rvAmount = finder.castView(view, R.id.rv_amount, "field 'rvAmount'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'itemEmptyView'");
    target.itemEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.rvMenu = null;
    target.rvAmount = null;
    target.refreshLayout = null;
    target.itemEmptyView = null;
  }
}
