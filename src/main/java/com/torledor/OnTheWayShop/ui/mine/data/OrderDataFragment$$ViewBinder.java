/*
 * Looks up each of the fragment's six views by id in the inflated source and casts it into the
 * matching field of the target fragment. It also attaches a click handler to the two province text
 * views that forwards to the fragment's onViewClicked. unbind later clears those same six fields.
 * bind has to run before the fragment reads any of these fields, because they stay null until
 * then.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class OrderDataFragment$$ViewBinder<T extends OrderDataFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if the id is absent from the layout, so a
   * missing view stops binding instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_date_menu, "field 'rvDateMenu'");
    target.rvDateMenu = finder.castView(view, R.id.rv_date_menu, "field 'rvDateMenu'");
    view = finder.findRequiredView(source, R.id.order_num_chat_view, "field 'orderNumChatView'");
    target.orderNumChatView = finder.castView(view, R.id.order_num_chat_view, "field 'orderNumChatView'");
    view = finder.findRequiredView(source, R.id.order_amount_chat_view, "field 'orderAmountChatView'");
    target.orderAmountChatView = finder.castView(view, R.id.order_amount_chat_view, "field 'orderAmountChatView'");
    // Both province views share one handler method, and the fragment tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_all_province, "field 'tvAllProvince' and method 'onViewClicked'");
    target.tvAllProvince = finder.castView(view, R.id.tv_all_province, "field 'tvAllProvince'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap cannot open
    // the province picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.order_area_chat_view, "field 'orderAreaChatView'");
    target.orderAreaChatView = finder.castView(view, R.id.order_area_chat_view, "field 'orderAreaChatView'");
  }

  /**
   * Nulling the fields drops the fragment's references to the torn-down views, and any use after
   * this point sees null.
   */
  @Override
  public void unbind(T target) {
    target.rvDateMenu = null;
    target.orderNumChatView = null;
    target.orderAmountChatView = null;
    target.tvAllProvince = null;
    target.tvProvince = null;
    target.orderAreaChatView = null;
  }
}
