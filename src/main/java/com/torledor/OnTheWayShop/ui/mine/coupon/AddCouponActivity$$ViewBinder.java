/*
 * Connects AddCouponActivity's fields and click handlers to its layout. bind looks up each view in
 * source by resource id, casts it into the matching field on target, and attaches click listeners
 * to the two radio buttons, the four row layouts and the submit button. unbind then sets every
 * field it filled back to null. The text passed with each lookup names the field, and the method
 * if there is one, so a missing view or a view of the wrong type can be reported by name.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * The type parameter T lets the same binder fill an AddCouponActivity or any subclass of it, and
 * it gives the listeners a typed target to call.
 */
public class AddCouponActivity$$ViewBinder<T extends AddCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each setOnClickListener must come right after
    // its own findRequiredView, or the listener would end up on the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton' and method 'selectUse'");
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so selectUse is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectUse();
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'stelectNotUse'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stelectNotUse();
      }
    });
    view = finder.findRequiredView(source, R.id.rg_coupon_type, "field 'rgCouponType'");
    target.rgCouponType = finder.castView(view, R.id.rg_coupon_type, "field 'rgCouponType'");
    view = finder.findRequiredView(source, R.id.et_denomination, "field 'etDenomination'");
    target.etDenomination = finder.castView(view, R.id.et_denomination, "field 'etDenomination'");
    view = finder.findRequiredView(source, R.id.et_condition, "field 'etCondition'");
    target.etCondition = finder.castView(view, R.id.et_condition, "field 'etCondition'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.ll_limit, "field 'llLimit' and method 'onViewClicked'");
    target.llLimit = finder.castView(view, R.id.ll_limit, "field 'llLimit'");
    // The three date, range and limit rows and the submit button all call onViewClicked with the
    // clicked view p0, and that method tells them apart by p0's id. The radio buttons call their
    // own methods, which take no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_satrt_date, "field 'tvSatrtDate'");
    target.tvSatrtDate = finder.castView(view, R.id.tv_satrt_date, "field 'tvSatrtDate'");
    view = finder.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
    target.llStartDate = finder.castView(view, R.id.ll_start_date, "field 'llStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = finder.castView(view, R.id.ll_end_date, "field 'llEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view = finder.findRequiredView(source, R.id.ll_range, "field 'llRange' and method 'onViewClicked'");
    target.llRange = finder.castView(view, R.id.ll_range, "field 'llRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = finder.castView(view, R.id.btn_determine, "field 'btnDetermine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch goes into aSwitch and ll_check goes into linearLayoutCheck. Neither gets a
    // listener here: the activity reads the switch when the form is submitted and shows or hides
    // the row from the radio button handlers.
    view = finder.findRequiredView(source, R.id.sw_not_limit, "field 'aSwitch'");
    target.aSwitch = finder.castView(view, R.id.sw_not_limit, "field 'aSwitch'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'linearLayoutCheck'");
    target.linearLayoutCheck = finder.castView(view, R.id.ll_check, "field 'linearLayoutCheck'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.radioButton = null;
    target.radioButton2 = null;
    target.rgCouponType = null;
    target.etDenomination = null;
    target.etCondition = null;
    target.etCount = null;
    target.tvLimit = null;
    target.llLimit = null;
    target.tvSatrtDate = null;
    target.llStartDate = null;
    target.tvEndDate = null;
    target.llEndDate = null;
    target.tvRange = null;
    target.llRange = null;
    target.btnDetermine = null;
    target.aSwitch = null;
    target.linearLayoutCheck = null;
  }
}
