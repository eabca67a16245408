/*
 * Connects EditCommodityActivity's layout views to its fields and sends their clicks to one
 * handler. bind looks up each view by id in source through the Finder, casts it to the field's
 * type and stores it on the target. For the three buttons and the three price and stock rows, bind
 * also sets a debouncing click listener that calls target.onViewClicked. unbind sets the same
 * twenty-one fields back to null; it must come after bind, and it leaves the click listeners on
 * the views in place.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * T is bounded by EditCommodityActivity so that the binder can write its package-private fields
 * directly, which is why both classes share one package.
 */
public class EditCommodityActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.commodity.EditCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that error, so a layout without this id stops binding at this point.
    view = finder.findRequiredView(source, R.id.rv_goods_image, "field 'rvGoodsImage'");
    // castView converts the found view to the field's type, here RecyclerView, and a view of
    // another type fails with the same field description.
    target.rvGoodsImage = finder.castView(view, R.id.rv_goods_image, "field 'rvGoodsImage'");
    view = finder.findRequiredView(source, R.id.rv_param, "field 'rvParam'");
    target.rvParam = finder.castView(view, R.id.rv_param, "field 'rvParam'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_max_price, "field 'tvMaxPrice'");
    target.tvMaxPrice = finder.castView(view, R.id.tv_max_price, "field 'tvMaxPrice'");
    view = finder.findRequiredView(source, R.id.tv_min_price, "field 'tvMinPrice'");
    target.tvMinPrice = finder.castView(view, R.id.tv_min_price, "field 'tvMinPrice'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tv_min_platform_rate, "field 'tvMinPlatformRate'");
    target.tvMinPlatformRate = finder.castView(view, R.id.tv_min_platform_rate, "field 'tvMinPlatformRate'");
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
    target.tvCommission = finder.castView(view, R.id.tv_commission, "field 'tvCommission'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_specific_user, "field 'tvSpecificUser'");
    target.tvSpecificUser = finder.castView(view, R.id.tv_specific_user, "field 'tvSpecificUser'");
    view = finder.findRequiredView(source, R.id.tv_initial_sale, "field 'tvInitialSale'");
    target.tvInitialSale = finder.castView(view, R.id.tv_initial_sale, "field 'tvInitialSale'");
    view = finder.findRequiredView(source, R.id.tv_postage_name, "field 'tvPostageName'");
    target.tvPostageName = finder.castView(view, R.id.tv_postage_name, "field 'tvPostageName'");
    // The description names both the field and the click method, so an error for a missing
    // btn_delete mentions both.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // The debouncing listener drops a click that comes right after another handled debounced
    // click, which keeps a double tap from opening two dialogs; all six listeners call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upper_shelf, "field 'btnUpperShelf' and method 'onViewClicked'");
    target.btnUpperShelf = finder.castView(view, R.id.btn_upper_shelf, "field 'btnUpperShelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
    target.btnPreview = finder.castView(view, R.id.btn_preview, "field 'btnPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPostage is bound without a click listener; the activity changes only its visibility.
    view = finder.findRequiredView(source, R.id.ll_postage, "field 'llPostage'");
    target.llPostage = finder.castView(view, R.id.ll_postage, "field 'llPostage'");
    // The price and stock rows are whole LinearLayouts made clickable, so a tap anywhere in the
    // row reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_max_price, "field 'llMaxPrice' and method 'onViewClicked'");
    target.llMaxPrice = finder.castView(view, R.id.ll_max_price, "field 'llMaxPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_min_price, "field 'llMinPrice' and method 'onViewClicked'");
    target.llMinPrice = finder.castView(view, R.id.ll_min_price, "field 'llMinPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onViewClicked'");
    target.llStock = finder.castView(view, R.id.ll_stock, "field 'llStock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is bound last; the activity sets it up and loads its page after it has the item
    // id.
    view = finder.findRequiredView(source, R.id.wb_goods_info, "field 'wbGoodsInfo'");
    target.wbGoodsInfo = finder.castView(view, R.id.wb_goods_info, "field 'wbGoodsInfo'");
  }

  @Override
  public void unbind(T target) {
    // Once this runs, any code that reads these fields, such as a network callback that arrives
    // late, sees null.
    target.rvGoodsImage = null;
    target.rvParam = null;
    target.tvGoodsName = null;
    target.tvMaxPrice = null;
    target.tvMinPrice = null;
    target.tvStock = null;
    target.tvMinPlatformRate = null;
    target.tvCommission = null;
    target.tvCategoryName = null;
    target.tvState = null;
    target.tvSpecificUser = null;
    target.tvInitialSale = null;
    target.tvPostageName = null;
    target.btnDelete = null;
    target.btnUpperShelf = null;
    target.btnPreview = null;
    target.llPostage = null;
    target.llMaxPrice = null;
    target.llMinPrice = null;
    target.llStock = null;
    target.wbGoodsInfo = null;
  }
}
