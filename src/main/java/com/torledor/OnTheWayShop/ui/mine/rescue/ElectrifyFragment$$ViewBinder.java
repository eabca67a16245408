/*
 * Binds the views of ElectrifyFragment's layout to its fields and hooks up its tab clicks. bind
 * looks each id up in source through the ButterKnife finder and casts the views that have a typed
 * field. It gives each of the four tab containers a listener that forwards to
 * target.onViewClicked. unbind later nulls the same fields, so the fragment must only use them
 * between the two calls.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class ElectrifyFragment$$ViewBinder<T extends ElectrifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wait_serve, "field 'tvWaitServe'");
    target.tvWaitServe = finder.castView(view, R.id.tv_wait_serve, "field 'tvWaitServe'");
    target.waitServe = finder.findRequiredView(source, R.id.wait_serve, "field 'waitServe'");
    view = finder.findRequiredView(source, R.id.ll_wait_serve, "field 'llWaitServe' and method 'onViewClicked'");
    target.llWaitServe = finder.castView(view, R.id.ll_wait_serve, "field 'llWaitServe'");
    // DebouncingOnClickListener ignores a click that follows another too closely. The view itself
    // is passed through, so onViewClicked can tell the four tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    target.tvWaitEvaluate = finder.castView(view, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    target.waitEvaluate = finder.findRequiredView(source, R.id.wait_evaluate, "field 'waitEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate' and method 'onViewClicked'");
    target.llWaitEvaluate = finder.castView(view, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.evaluate = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    target.close = finder.findRequiredView(source, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the refresh layout and the empty-state view are bound last. None of them gets a
    // listener here, since the fragment attaches those itself.
    view = finder.findRequiredView(source, R.id.mElectrifyView, "field 'mElectrifyView'");
    target.mElectrifyView = finder.castView(view, R.id.mElectrifyView, "field 'mElectrifyView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    target.item_empty_view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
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
    target.mElectrifyView = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
