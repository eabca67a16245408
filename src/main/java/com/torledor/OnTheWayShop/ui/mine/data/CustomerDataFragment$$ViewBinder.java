/*
 * Attaches a customer-data fragment's date-menu list and its two chart views to the fragment's
 * fields by resource id, and detaches them again. Each lookup is required, so a layout lacking one
 * of the ids fails in bind rather than leaving a null field.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class CustomerDataFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.data.CustomerDataFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_date_menu, "field 'rvDateMenu'");
    target.rvDateMenu = finder.castView(view, R.id.rv_date_menu, "field 'rvDateMenu'");
    view = finder.findRequiredView(source, R.id.sale_num_chat_view, "field 'saleNumChatView'");
    target.saleNumChatView = finder.castView(view, R.id.sale_num_chat_view, "field 'saleNumChatView'");
    view = finder.findRequiredView(source, R.id.sale_rate_chat_view, "field 'saleRateChatView'");
    target.saleRateChatView = finder.castView(view, R.id.sale_rate_chat_view, "field 'saleRateChatView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields that bind set, so the fragment keeps no view references after
    // unbinding.
    target.rvDateMenu = null;
    target.saleNumChatView = null;
    target.saleRateChatView = null;
  }
}
