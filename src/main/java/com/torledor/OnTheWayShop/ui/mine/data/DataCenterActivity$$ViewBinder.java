/*
 * Attaches the data-center screen's refresh-time label, its four figure text views, the tab list
 * and the pager to the activity's fields, and routes clicks on the refresh icon to onViewClicked.
 * Every lookup is required, so a layout lacking one of the ids fails during bind. unbind clears
 * the seven stored fields.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class DataCenterActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.data.DataCenterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_refresh_date, "field 'tvRefreshDate'");
    target.tvRefreshDate = finder.castView(view, R.id.tv_refresh_date, "field 'tvRefreshDate'");
    view = finder.findRequiredView(source, R.id.tv_visitors_num, "field 'tvVisitorsNum'");
    target.tvVisitorsNum = finder.castView(view, R.id.tv_visitors_num, "field 'tvVisitorsNum'");
    view = finder.findRequiredView(source, R.id.tv_transaction_num, "field 'tvTransactionNum'");
    target.tvTransactionNum = finder.castView(view, R.id.tv_transaction_num, "field 'tvTransactionNum'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
    target.tvTransactionAmount = finder.castView(view, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
    view = finder.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'");
    target.rvMenu = finder.castView(view, R.id.rv_menu, "field 'rvMenu'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The refresh icon is looked up only to receive a listener, so no field holds it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a further click that arrives before the first one
    // has been handled, so a quick double tap starts one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvRefreshDate = null;
    target.tvVisitorsNum = null;
    target.tvTransactionNum = null;
    target.tvOrderNumber = null;
    target.tvTransactionAmount = null;
    target.rvMenu = null;
    target.viewPager = null;
  }
}
