/*
 * Connects the fields of an AllRescueFragment to the views of its inflated layout and later
 * disconnects them. bind looks up each layout id through the finder against the source, casts the
 * view to the field's type and stores it on the target. The four clickable tab rows also get
 * listeners that forward to the fragment's onViewClicked. unbind clears the same fifteen fields,
 * so the fragment may only use them between a bind and the next unbind.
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

public class AllRescueFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.rescue.AllRescueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each result is stored on the target before
    // the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure.
    view = (View) finder.findRequiredView(source, R.id.tv_wait_serve, "field 'tvWaitServe'");
    target.tvWaitServe = (TextView) finder.castView(view, R.id.tv_wait_serve, "field 'tvWaitServe'");
    // Indicator views are kept as plain View, so they need no cast.
    view = (View) finder.findRequiredView(source, R.id.wait_serve, "field 'waitServe'");
    target.waitServe = view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.ll_wait_serve, "field 'llWaitServe' and method 'onViewClicked'");
    target.llWaitServe = (LinearLayout) finder.castView(view, R.id.ll_wait_serve, "field 'llWaitServe'");
    // The debouncing listener drops rapid repeat taps. It passes the tapped row itself, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    target.tvWaitEvaluate = (TextView) finder.castView(view, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    view = (View) finder.findRequiredView(source, R.id.wait_evaluate, "field 'waitEvaluate'");
    target.waitEvaluate = view;
    view = (View) finder.findRequiredView(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate' and method 'onViewClicked'");
    target.llWaitEvaluate = (LinearLayout) finder.castView(view, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = (TextView) finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = (View) finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = view;
    view = (View) finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = (LinearLayout) finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = (TextView) finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = (View) finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = view;
    view = (View) finder.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = (LinearLayout) finder.castView(view, R.id.ll_close, "field 'llClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are cast to their library types so the fragment can call
    // their specific methods.
    view = (View) finder.findRequiredView(source, R.id.mAllRescueView, "field 'mAllRescueView'");
    target.mAllRescueView = (RecyclerView) finder.castView(view, R.id.mAllRescueView, "field 'mAllRescueView'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    // The empty placeholder stays a plain View because the fragment only toggles its visibility.
    view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order. After this the fragment must not touch
    // them until bind runs again.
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
    target.mAllRescueView = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
