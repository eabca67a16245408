/*
 * Wires ServiceShelfFragment's bound fields to views in its layout and routes taps on the three
 * sort headers to onViewClicked. bind looks up each id in source, casts the view to the field's
 * type and assigns it. It also hooks the price, stock and sales-volume rows to that one handler.
 * unbind nulls every field again. bind must run after the layout exists, and the fragment must not
 * touch these fields after unbind.
 */
package com.torledor.OnTheWayShop.ui.mine.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class ServiceShelfFragment$$ViewBinder<T extends ServiceShelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the field's type; the quoted text names the field in those errors.
    target.ivPrice = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'"), R.id.iv_price, "field 'ivPrice'");
    View view;
    // The local view is reused for each clickable row, so the same found view both fills the field
    // and receives the listener.
    view = (View)finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'llPrice'");
    // The debouncing listener drops further taps until the main thread has run once after the
    // first, so a fast double tap toggles the sort direction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStock = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_stock, "field 'ivStock'"), R.id.iv_stock, "field 'ivStock'");
    view = (View)finder.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onViewClicked'");
    target.llStock = (LinearLayout) finder.castView(view, R.id.ll_stock, "field 'llStock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSalesVolume = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_sales_volume, "field 'ivSalesVolume'"), R.id.iv_sales_volume, "field 'ivSalesVolume'");
    view = (View)finder.findRequiredView(source, R.id.ll_sales_volume, "field 'llSalesVolume' and method 'onViewClicked'");
    target.llSalesVolume = (LinearLayout) finder.castView(view, R.id.ll_sales_volume, "field 'llSalesVolume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommoditySettingView = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.mCommoditySettingView, "field 'mCommoditySettingView'"), R.id.mCommoditySettingView, "field 'mCommoditySettingView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View)finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    target.tvPrice = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvStock = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tvstock, "field 'tvStock'"), R.id.tvstock, "field 'tvStock'");
    target.tvSaleVolume = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.sale_volume, "field 'tvSaleVolume'"), R.id.sale_volume, "field 'tvSaleVolume'");
    // The empty placeholder is kept as a plain View, so no cast check is made; the fragment only
    // toggles its visibility.
    target.item_empty_view = (View)finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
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
