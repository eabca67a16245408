/*
 * Connects the fragment's layout views to its fields and sends taps on the three sort rows to its
 * click handler. bind looks up each view by id in the source through the finder and casts it to
 * the field's type. For the sales, price and review rows it also attaches a click listener that
 * forwards to onViewClicked. unbind clears the same twelve fields that bind sets, so the fragment
 * stops holding on to the views.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class ThemeBusinessFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.ThemeBusinessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a missing id fails at bind time with the quoted
    // description naming the field, instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.iv_sales_volume, "field 'ivSalesVolume'");
    target.ivSalesVolume = finder.castView(view, R.id.iv_sales_volume, "field 'ivSalesVolume'");
    view = finder.findRequiredView(source, R.id.ll_sales_volume, "field 'llSalesVolume' and method 'onViewClicked'");
    target.llSalesVolume = finder.castView(view, R.id.ll_sales_volume, "field 'llSalesVolume'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start two sort requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three row listeners call the same handler, which tells the rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_high_opinion, "field 'llHighOpinion' and method 'onViewClicked'");
    target.llHighOpinion = finder.castView(view, R.id.ll_high_opinion, "field 'llHighOpinion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mCommodityView, "field 'mCommodityView'");
    target.mCommodityView = finder.castView(view, R.id.mCommodityView, "field 'mCommodityView'");
    view = finder.findRequiredView(source, R.id.rollpageview, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.rollpageview, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.tv_month_sell, "field 'tvMonthSell'");
    target.tvMonthSell = finder.castView(view, R.id.tv_month_sell, "field 'tvMonthSell'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_commen, "field 'tvCommen'");
    target.tvCommen = finder.castView(view, R.id.tv_commen, "field 'tvCommen'");
    view = finder.findRequiredView(source, R.id.iv_high_opinion, "field 'ivHighOpinion'");
    target.ivHighOpinion = finder.castView(view, R.id.iv_high_opinion, "field 'ivHighOpinion'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.refresh, "field 'smartRefreshLayout'");
  }

  /**
   * Nulls exactly the fields bind assigned, so any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivSalesVolume = null;
    target.llSalesVolume = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.llHighOpinion = null;
    target.mCommodityView = null;
    target.rollPagerView = null;
    target.tvMonthSell = null;
    target.tvPrice = null;
    target.tvCommen = null;
    target.ivHighOpinion = null;
    target.smartRefreshLayout = null;
  }
}
