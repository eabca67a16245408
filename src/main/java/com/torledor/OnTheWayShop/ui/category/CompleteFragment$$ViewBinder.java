/*
 * Binds CompleteFragment's views from a finder source. Each required view is looked up by id, cast
 * to its field type and stored on the target. Clicks on the two tab labels are routed through
 * debouncing listeners to onViewClicked. unbind clears the same five fields so the fragment no
 * longer holds the views after teardown.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class CompleteFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.category.CompleteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout that
    // lacks any of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate' and method 'onViewClicked'");
    target.tvWaitEvaluate = finder.castView(view, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGoodsOrder = finder.castView(finder.findRequiredView(source, R.id.rv_goods_order, "field 'rvGoodsOrder'"), R.id.rv_goods_order, "field 'rvGoodsOrder'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'"), R.id.refresh, "field 'smartRefreshLayout'");
    // Stored without a cast, since the field is a plain View.
    target.item_empty_view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on the views; only the field references are dropped here.
    target.tvEvaluate = null;
    target.tvWaitEvaluate = null;
    target.rvGoodsOrder = null;
    target.smartRefreshLayout = null;
    target.item_empty_view = null;
  }
}
