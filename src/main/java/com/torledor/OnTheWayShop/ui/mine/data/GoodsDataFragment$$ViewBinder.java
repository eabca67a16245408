/*
 * Wires the fragment's four view fields to their layout views and clears them again. bind looks up
 * each required view by id in source and casts it to the field's type. The quoted field name only
 * labels the error raised when a view is missing. unbind nulls the same four fields, so the
 * fragment stops holding the views once they are released.
 */
package com.torledor.OnTheWayShop.ui.mine.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator.AAChartView;
import com.torledor.OnTheWayShop.R;

public class GoodsDataFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.data.GoodsDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_date_menu, "field 'rvDateMenu'");
    target.rvDateMenu = finder.castView(view, R.id.rv_date_menu, "field 'rvDateMenu'");
    view = finder.findRequiredView(source, R.id.sale_num_chat_view, "field 'saleNumChatView'");
    target.saleNumChatView = finder.castView(view, R.id.sale_num_chat_view, "field 'saleNumChatView'");
    view = finder.findRequiredView(source, R.id.sale_amount_chat_view, "field 'saleAmountChatView'");
    target.saleAmountChatView = finder.castView(view, R.id.sale_amount_chat_view, "field 'saleAmountChatView'");
    view = finder.findRequiredView(source, R.id.rv_sales_ranking, "field 'rvSalesRanking'");
    target.rvSalesRanking = finder.castView(view, R.id.rv_sales_ranking, "field 'rvSalesRanking'");
  }

  @Override
  public void unbind(T target) {
    // This must mirror bind: any field added there needs to be cleared here as well.
    target.rvDateMenu = null;
    target.saleNumChatView = null;
    target.saleAmountChatView = null;
    target.rvSalesRanking = null;
  }
}
