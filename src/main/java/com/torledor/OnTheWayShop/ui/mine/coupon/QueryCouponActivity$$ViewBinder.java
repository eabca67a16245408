/*
 * Looks up each of the thirteen views QueryCouponActivity shows by id, casts each to its field's
 * declared widget type and stores it on the activity; unbind nulls all thirteen again.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class QueryCouponActivity$$ViewBinder <T extends QueryCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout lacking any of these ids fails during bind rather than
    // leaving a null field; the quoted text names the field in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    // castView converts the found View to the field's type, here RadioButton, and reports the same
    // field name if the view is of another class.
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.rg_coupon_type, "field 'rgCouponType'");
    target.rgCouponType = finder.castView(view, R.id.rg_coupon_type, "field 'rgCouponType'");
    view = finder.findRequiredView(source, R.id.tv_denomination, "field 'tvDenomination'");
    target.tvDenomination = finder.castView(view, R.id.tv_denomination, "field 'tvDenomination'");
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tv_satrt_date, "field 'tvSatrtDate'");
    target.tvSatrtDate = finder.castView(view, R.id.tv_satrt_date, "field 'tvSatrtDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view = finder.findRequiredView(source, R.id.sw_not_limit, "field 'swNotLimit'");
    // The switch is only set by the activity, which checks it from the loaded coupon's
    // superposition flag.
    target.swNotLimit = finder.castView(view, R.id.sw_not_limit, "field 'swNotLimit'");
    view = finder.findRequiredView(source, R.id.ll_condition, "field 'llCondition'");
    target.llCondition = finder.castView(view, R.id.ll_condition, "field 'llCondition'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is assigned directly without a cast.
    target.viewLine = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference lets the views be released after unbinding; bind must run again
    // before these fields are used.
    target.radioButton = null;
    target.radioButton2 = null;
    target.rgCouponType = null;
    target.tvDenomination = null;
    target.tvCondition = null;
    target.tvCount = null;
    target.tvLimit = null;
    target.tvSatrtDate = null;
    target.tvEndDate = null;
    target.tvRange = null;
    target.swNotLimit = null;
    target.llCondition = null;
    target.viewLine = null;
  }
}
