/*
 * Looks up the order screen's views in the given source, stores them in the fragment's fields and
 * wires the four tab labels to one click handler; unbind clears the same seven fields. Each lookup
 * fails with the quoted field description when the id is not in the layout, and each cast is
 * checked against the field's type.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

/**
 * Typed to ContinueFragment or a subclass, so every bound field and onViewClicked are set or
 * called directly on target, which needs those fields to be visible within the package.
 */
public class ContinueFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.category.ContinueFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All four tabs go through the same three steps: required lookup, typed cast into the field,
    // then a listener that forwards the tapped view, so onViewClicked tells the tabs apart only by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_wait_send, "field 'tvWaitSend' and method 'onViewClicked'");
    target.tvWaitSend = (TextView) finder.castView(view, R.id.tv_wait_send, "field 'tvWaitSend'");
    // DebouncingOnClickListener ignores a click that arrives before the reset posted after the
    // previous click has run, so a quick double tap triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_payment, "field 'tvWaitPayment' and method 'onViewClicked'");
    target.tvWaitPayment = (TextView) finder.castView(view, R.id.tv_wait_payment, "field 'tvWaitPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_goods, "field 'tvReturnGoods' and method 'onViewClicked'");
    target.tvReturnGoods = (TextView) finder.castView(view, R.id.tv_return_goods, "field 'tvReturnGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the refresh layout and the empty view get no listener here; the fragment attaches
    // its own in init and initListener.
    target.rvGoodsOrder = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_goods_order, "field 'rvGoodsOrder'"), R.id.rv_goods_order, "field 'rvGoodsOrder'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'"), R.id.refresh, "field 'smartRefreshLayout'");
    // Stored as a plain View, so only the lookup is checked and no cast is needed.
    target.item_empty_view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each bound field stops the fragment from holding views after they are torn down;
    // code that reads these fields after unbind sees null.
    target.tvWaitSend = null;
    target.tvWaitPayment = null;
    target.tvSend = null;
    target.tvReturnGoods = null;
    target.rvGoodsOrder = null;
    target.smartRefreshLayout = null;
    target.item_empty_view = null;
  }
}
