/*
 * Binds CommoditySellFragment's sort headers, list, refresh layout and empty view to their ids
 * through ButterKnife. bind stores each required view on the target, casting all of them except
 * item_empty_view, which is kept as a plain View. The three sort rows ll_price, ll_stock and
 * ll_sales_volume each get their own debouncing listener, but all three pass the tapped view to
 * the single onViewClicked(View), which tells them apart by id. unbind clears the same twelve
 * fields.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class CommoditySellFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.commodity.CommoditySellFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the tapped view, is what lets the shared handler switch on its id; without
        // it the handler could not tell price from stock or sales volume.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_stock, "field 'ivStock'");
    target.ivStock = finder.castView(view, R.id.iv_stock, "field 'ivStock'");
    view = finder.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onViewClicked'");
    target.llStock = finder.castView(view, R.id.ll_stock, "field 'llStock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sales_volume, "field 'ivSalesVolume'");
    target.ivSalesVolume = finder.castView(view, R.id.iv_sales_volume, "field 'ivSalesVolume'");
    view = finder.findRequiredView(source, R.id.ll_sales_volume, "field 'llSalesVolume' and method 'onViewClicked'");
    target.llSalesVolume = finder.castView(view, R.id.ll_sales_volume, "field 'llSalesVolume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCommoditySettingView, "field 'mCommoditySettingView'");
    target.mCommoditySettingView = finder.castView(view, R.id.mCommoditySettingView, "field 'mCommoditySettingView'");
    // Field and id names differ here (refreshLayout at R.id.refresh), as they do below for tvStock
    // at R.id.tvstock and tvSaleVolume at R.id.sale_volume; layout edits must keep these exact
    // ids.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvstock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tvstock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.sale_volume, "field 'tvSaleVolume'");
    target.tvSaleVolume = finder.castView(view, R.id.sale_volume, "field 'tvSaleVolume'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    // No cast is needed because the field is declared as a plain View; the fragment only toggles
    // its visibility.
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned, so the fragment no longer holds these views once
    // they are unbound.
    target.ivPrice = null;
    target.llPrice = null;
    target.ivStock = null;
    target.llStock = null;
    target.ivSalesVolume = null;
    target.llSalesVolume = null;
    target.mCommoditySettingView = null;
    target.refreshLayout = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.tvSaleVolume = null;
    target.item_empty_view = null;
  }
}
