/*
 * Connects a TireChangeFragment to its inflated layout. bind looks up fifteen views by id in the
 * source and stores each one in a fragment field. It also attaches click listeners to the four tab
 * rows, and all four call the fragment's onViewClicked. unbind clears the same fields. The
 * fragment's view code reads these fields, so bind must run before any of them is used.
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

/**
 * T is bounded by TireChangeFragment so that its package-private fields and onViewClicked can be
 * assigned and called directly. This works because this class sits in the fragment's package.
 */
public class TireChangeFragment$$ViewBinder<T extends TireChangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each id is found once, cast to the field's type
    // where that type isn't a plain View, and then stored.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source. The
    // quoted text names the field in that error, so a layout that drops an id breaks at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.tv_wait_serve, "field 'tvWaitServe'");
    target.tvWaitServe = (TextView) finder.castView(view, R.id.tv_wait_serve, "field 'tvWaitServe'");
    view = finder.findRequiredView(source, R.id.wait_serve, "field 'waitServe'");
    // Fields typed as a plain View are stored as found, without castView.
    target.waitServe = view;
    // The description names both the field and the click method, because a missing row would break
    // both of them.
    view = finder.findRequiredView(source, R.id.ll_wait_serve, "field 'llWaitServe' and method 'onViewClicked'");
    target.llWaitServe = (LinearLayout) finder.castView(view, R.id.ll_wait_serve, "field 'llWaitServe'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each of the
    // four rows passes the clicked view along so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    target.tvWaitEvaluate = (TextView) finder.castView(view, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    view = finder.findRequiredView(source, R.id.wait_evaluate, "field 'waitEvaluate'");
    target.waitEvaluate = view;
    view = finder.findRequiredView(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate' and method 'onViewClicked'");
    target.llWaitEvaluate = (LinearLayout) finder.castView(view, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = (TextView) finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = view;
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = (LinearLayout) finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = (TextView) finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = view;
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = (LinearLayout) finder.castView(view, R.id.ll_close, "field 'llClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mTireChangeView, "field 'mTireChangeView'");
    target.mTireChangeView = (RecyclerView) finder.castView(view, R.id.mTireChangeView, "field 'mTireChangeView'");
    // The id refresh is stored in the field named refreshLayout, so the field name and the id
    // differ here.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared, which drops the fragment's references to that view tree
    // once its views are no longer in use.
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
    target.mTireChangeView = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
