/*
 * Binds the views of a KillDetailFragment. bind looks up the goods RecyclerView, the
 * SmartRefreshLayout and the empty-state view by ID, casts the first two to their field types, and
 * stores all three in the target's fields. findRequiredView fails with the given field description
 * when an ID is absent. unbind clears the three fields so the target no longer holds the views.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class KillDetailFragment$$ViewBinder<T extends KillDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_goods, "field 'rcyGoods'");
    target.rcyGoods = finder.castView(view, R.id.rcy_goods, "field 'rcyGoods'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'itemEmptyView'");
    target.itemEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.rcyGoods = null;
    target.refresh = null;
    target.itemEmptyView = null;
  }
}
