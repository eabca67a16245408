/*
 * Connects a TrailerFragment's layout views to its fields and wires its tab clicks. bind looks up
 * each id in source through finder, casts the view to the field's type where needed, and attaches
 * the fragment's onViewClicked to the four tab containers. unbind clears the same fifteen fields.
 * bind must run once the layout exists, because until then every one of these fields is null.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class TrailerFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.rescue.TrailerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when an id is absent from source, so a layout missing any of these ids stops binding at that
    // point.
    View view;
    view = finder.findRequiredView(source, R.id.tv_wait_serve, "field 'tvWaitServe'");
    target.tvWaitServe = finder.castView(view, R.id.tv_wait_serve, "field 'tvWaitServe'");
    view = finder.findRequiredView(source, R.id.wait_serve, "field 'waitServe'");
    // Plain View fields such as this indicator receive the found view as it is, with no cast.
    target.waitServe = view;
    view = finder.findRequiredView(source, R.id.ll_wait_serve, "field 'llWaitServe' and method 'onViewClicked'");
    target.llWaitServe = finder.castView(view, R.id.ll_wait_serve, "field 'llWaitServe'");
    // DebouncingOnClickListener drops a second click that arrives before the first one's handling
    // has been released, so a fast double tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four containers share one handler, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    target.tvWaitEvaluate = finder.castView(view, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    view = finder.findRequiredView(source, R.id.wait_evaluate, "field 'waitEvaluate'");
    target.waitEvaluate = view;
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
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = view;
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
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = view;
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, its refresh wrapper and the empty placeholder get no click handler here; the
    // fragment drives them through its own listeners.
    view = finder.findRequiredView(source, R.id.mTrailerView, "field 'mTrailerView'");
    target.mTrailerView = finder.castView(view, R.id.mTrailerView, "field 'mTrailerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order, so the fragment keeps no reference to
    // the views of a layout that has been torn down.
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
    target.mTrailerView = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
