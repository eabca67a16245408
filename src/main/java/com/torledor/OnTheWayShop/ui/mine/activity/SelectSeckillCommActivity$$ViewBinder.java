/*
 * Binds SelectSeckillCommActivity's six view fields by id. Each found view is cast to its field's
 * type, except itemEmptyView, which is a plain View and needs no cast. Only the confirm button
 * gets a debouncing listener, which forwards to onViewClicked. unbind nulls every field that bind
 * set.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SelectSeckillCommActivity$$ViewBinder<T extends SelectSeckillCommActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.itemEmptyView = finder.findRequiredView(source, R.id.item_empty_view, "field 'itemEmptyView'");
    target.searchView = finder.castView(finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'");
    target.tvMaxCount = finder.castView(finder.findRequiredView(source, R.id.tv_max_count, "field 'tvMaxCount'"), R.id.tv_max_count, "field 'tvMaxCount'");
    target.mCommodityView = finder.castView(finder.findRequiredView(source, R.id.mCommodityView, "field 'mCommodityView'"), R.id.mCommodityView, "field 'mCommodityView'");
    target.smartRefresh = finder.castView(finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'"), R.id.smart_refresh, "field 'smartRefresh'");
    // The button's view is kept in the local, so one lookup serves both the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = finder.castView(view, R.id.btn_determine, "field 'btnDetermine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.itemEmptyView = null;
    target.searchView = null;
    target.tvMaxCount = null;
    target.mCommodityView = null;
    target.smartRefresh = null;
    target.btnDetermine = null;
  }
}
