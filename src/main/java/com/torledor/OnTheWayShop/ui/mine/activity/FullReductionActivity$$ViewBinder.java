/*
 * Connects FullReductionActivity's layout to its fields. bind looks up six views by id in the
 * given source, stores each in the matching field of the target, and routes clicks on four of them
 * to the activity's single onViewClicked handler. unbind clears the same six fields, so the fields
 * hold views only between a bind and the next unbind.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import com.torledor.OnTheWayShop.R;

public class FullReductionActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.activity.FullReductionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted field and method description
   * if the id is absent from the layout. A renamed or removed id therefore shows up at bind time
   * instead of as a null field later.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_full_amount_minus, "field 'tvFullAmountMinus' and method 'onViewClicked'");
    target.tvFullAmountMinus = finder.castView(view, R.id.tv_full_amount_minus, "field 'tvFullAmountMinus'");
    // The debouncing listener suppresses clicks that arrive in rapid succession, so a quick double
    // tap on a tab or on the add button reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_full_pieces_discount, "field 'tvFullPiecesDiscount' and method 'onViewClicked'");
    target.tvFullPiecesDiscount = finder.castView(view, R.id.tv_full_pieces_discount, "field 'tvFullPiecesDiscount'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_spike, "field 'tvSpike' and method 'onViewClicked'");
    target.tvSpike = finder.castView(view, R.id.tv_spike, "field 'tvSpike'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The container and the pager get no click listener because the activity's handler does not
    // switch on their ids.
    view = finder.findRequiredView(source, R.id.ll_full_reduction, "field 'llFullReduction'");
    target.llFullReduction = finder.castView(view, R.id.ll_full_reduction, "field 'llFullReduction'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvFullAmountMinus = null;
    target.tvFullPiecesDiscount = null;
    target.tvSpike = null;
    target.llFullReduction = null;
    target.viewPager = null;
    target.tvAdd = null;
  }
}
