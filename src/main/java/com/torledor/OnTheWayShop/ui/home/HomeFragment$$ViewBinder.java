/*
 * Connects HomeFragment's annotated fields and its click handler to the views of an inflated
 * layout through ButterKnife. bind looks up each id in source with the finder, casts the view to
 * the field's type, stores it on the target, and attaches a listener to each of the five ll_ rows
 * that forwards taps to onViewClicked. unbind later sets every one of those fields back to null.
 * The fragment can only touch these fields between the two calls.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each clickable row because the same View both fills the field and takes
    // the listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. doClick passes the tapped view on
    // so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label and indicator of each tab are bound without listeners; only the enclosing ll_ row
    // reacts to taps.
    target.tvWaitServe = finder.castView(finder.findRequiredView(source, R.id.tv_wait_serve, "field 'tvWaitServe'"), R.id.tv_wait_serve, "field 'tvWaitServe'");
    target.waitServe = finder.findRequiredView(source, R.id.wait_serve, "field 'waitServe'");
    view = finder.findRequiredView(source, R.id.ll_wait_serve, "field 'llWaitServe' and method 'onViewClicked'");
    target.llWaitServe = finder.castView(view, R.id.ll_wait_serve, "field 'llWaitServe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitEvaluate = finder.castView(finder.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'"), R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    target.waitEvaluate = finder.findRequiredView(source, R.id.wait_evaluate, "field 'waitEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate' and method 'onViewClicked'");
    target.llWaitEvaluate = finder.castView(view, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluate = finder.castView(finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'"), R.id.tv_evaluate, "field 'tvEvaluate'");
    target.evaluate = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClose = finder.castView(finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'");
    target.close = finder.findRequiredView(source, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView fails with the description if the found view is not of the field's type, so
    // rv_server_order must be a RecyclerView and refresh must be a SmartRefreshLayout.
    target.rvServerOrder = finder.castView(finder.findRequiredView(source, R.id.rv_server_order, "field 'rvServerOrder'"), R.id.rv_server_order, "field 'rvServerOrder'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'"), R.id.refresh, "field 'smartRefreshLayout'");
    target.item_empty_view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.llSearch = null;
    target.tvWaitServe = null;
    target.waitServe = null;
    target.llWaitServe = null;
    target.tvWaitEvaluate = null;
    target.waitEvaluate = null;
    target.llWaitEvaluate = null;
    target.tvEvaluate = null;
    target.evaluate = null;
    target.llEvaluate = null;
    target.tvClose = null;
    target.close = null;
    target.llClose = null;
    target.rvServerOrder = null;
    target.smartRefreshLayout = null;
    target.item_empty_view = null;
  }
}
