/*
 * Connects CommodityPreviewActivity's view fields to its layout through ButterKnife. bind looks up
 * each view in source by resource id, casts it to the field's type and stores it on the target,
 * and unbind clears the same ten fields. Only llEditCommodity also gets a click handler, which
 * forwards to the target's onViewClicked. Every lookup is required, so bind can only succeed once
 * source already holds the full layout.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class CommodityPreviewActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.commodity.CommodityPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message built from the quoted description when the id is
    // absent from source, so a layout missing any of these ids stops binding instead of leaving a
    // field null.
    view = finder.findRequiredView(source, R.id.mCommodityPhotoView, "field 'mCommodityPhotoView'");
    target.mCommodityPhotoView = finder.castView(view, R.id.mCommodityPhotoView, "field 'mCommodityPhotoView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_sales_price, "field 'tvSalesPrice'");
    target.tvSalesPrice = finder.castView(view, R.id.tv_sales_price, "field 'tvSalesPrice'");
    view = finder.findRequiredView(source, R.id.tv_proportion, "field 'tvProportion'");
    target.tvProportion = finder.castView(view, R.id.tv_proportion, "field 'tvProportion'");
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
    target.tvCommission = finder.castView(view, R.id.tv_commission, "field 'tvCommission'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    // The description names both the field and the method because this one view serves both; the
    // same view reference is then reused to attach the listener below.
    view = finder.findRequiredView(source, R.id.ll_edit_commodity, "field 'llEditCommodity' and method 'onViewClicked'");
    target.llEditCommodity = finder.castView(view, R.id.ll_edit_commodity, "field 'llEditCommodity'");
    // The debouncing listener ignores taps that arrive before the previous tap has been handled,
    // so a fast double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_parameter, "field 'tvParameter'");
    target.tvParameter = finder.castView(view, R.id.tv_parameter, "field 'tvParameter'");
    view = finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'");
    target.tvClassify = finder.castView(view, R.id.tv_classify, "field 'tvClassify'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind assigned, so the activity stops referencing these views after
    // unbinding; the click listener stays on the view itself.
    target.mCommodityPhotoView = null;
    target.tvName = null;
    target.tvOriginalPrice = null;
    target.tvSalesPrice = null;
    target.tvProportion = null;
    target.tvCommission = null;
    target.tvStock = null;
    target.llEditCommodity = null;
    target.tvParameter = null;
    target.tvClassify = null;
  }
}
