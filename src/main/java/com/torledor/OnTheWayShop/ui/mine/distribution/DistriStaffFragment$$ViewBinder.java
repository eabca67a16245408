/*
 * Connects DistriStaffFragment's annotated fields to the list, refresh layout, search box and
 * empty view in its layout. bind looks up and casts each required id onto the target, and unbind
 * sets the same four fields back to null.
 */
package com.torledor.OnTheWayShop.ui.mine.distribution;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class DistriStaffFragment$$ViewBinder<T extends DistriStaffFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mDistriStaffView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mDistriStaffView, "field 'mDistriStaffView'"), R.id.mDistriStaffView, "field 'mDistriStaffView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    // The SearchView is bound as a whole; its inner text, plate and close button are looked up
    // later by the fragment.
    target.searchView = (SearchView) finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'");
    target.item_empty_view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.mDistriStaffView = null;
    target.refreshLayout = null;
    target.searchView = null;
    target.item_empty_view = null;
  }
}
