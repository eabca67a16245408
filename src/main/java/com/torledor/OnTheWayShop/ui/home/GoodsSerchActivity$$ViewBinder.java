/*
 * Connects the layout of GoodsSerchActivity to its fields. bind looks up each required view by id
 * in source, casts it to the field's type and stores it on the target. It also routes back-button
 * clicks to onViewClicked. unbind clears the same five fields, so the target holds no views
 * afterwards.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class GoodsSerchActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.home.GoodsSerchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, and the text passed here names the field in
    // that failure.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops clicks that follow one just handled, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.mOrderView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mOrderView, "field 'mOrderView'"), R.id.mOrderView, "field 'mOrderView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'"), R.id.refresh, "field 'smartRefreshLayout'");
    // item_empty_view is declared as a plain View, so no castView step is needed.
    target.item_empty_view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etSearch = null;
    target.mOrderView = null;
    target.smartRefreshLayout = null;
    target.item_empty_view = null;
  }
}
