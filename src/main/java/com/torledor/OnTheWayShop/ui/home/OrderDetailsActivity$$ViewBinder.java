/*
 * Wires the order-details layout into OrderDetailsActivity. bind looks up each required view in
 * source by resource id, casts it to the field's declared type and stores it on target. It also
 * gives the three bottom buttons a debouncing click listener that forwards to
 * target.onViewClicked. unbind nulls the same twenty fields, so the activity stops holding views
 * after teardown. The quoted descriptions only appear in error messages when a view is missing or
 * of the wrong type, so each must name its matching field.
 */
package com.torledor.OnTheWayShop.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * Generic over T, so one binder serves OrderDetailsActivity and any subclass; ButterKnife finds it
 * from the target class name plus the $$ViewBinder suffix.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; right after each button lookup it still points at that
    // button when its listener is attached.
    View view;
    // findRequiredView throws if source has no view with this id, so every id here must exist in
    // the inflated layout; castView then throws with the description if the view's type doesn't
    // match the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.mCommodityView, "field 'mCommodityView'");
    target.mCommodityView = finder.castView(view, R.id.mCommodityView, "field 'mCommodityView'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_preferential, "field 'tvPreferential'");
    target.tvPreferential = finder.castView(view, R.id.tv_preferential, "field 'tvPreferential'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_payment_time, "field 'tvPaymentTime'");
    target.tvPaymentTime = finder.castView(view, R.id.tv_payment_time, "field 'tvPaymentTime'");
    view = finder.findRequiredView(source, R.id.tv_payment_method, "field 'tvPaymentMethod'");
    target.tvPaymentMethod = finder.castView(view, R.id.tv_payment_method, "field 'tvPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tv_order_source, "field 'tvOrderSource'");
    target.tvOrderSource = finder.castView(view, R.id.tv_order_source, "field 'tvOrderSource'");
    // The description names both the field and the method because this one view feeds the field
    // and the click handler; all three buttons share onViewClicked, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btn_contact_user, "field 'btnContactUser' and method 'onViewClicked'");
    target.btnContactUser = finder.castView(view, R.id.btn_contact_user, "field 'btnContactUser'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap doesn't open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_query_evaluate, "field 'btnQueryEvaluate' and method 'onViewClicked'");
    target.btnQueryEvaluate = finder.castView(view, R.id.btn_query_evaluate, "field 'btnQueryEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reply, "field 'btnReply' and method 'onViewClicked'");
    target.btnReply = finder.castView(view, R.id.btn_reply, "field 'btnReply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'");
    target.tvActivity = finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here; a field added to bind must also be nulled here, or
    // the activity keeps a reference to the old view hierarchy.
    target.tvTitle = null;
    target.tvContent = null;
    target.llTitle = null;
    target.mCommodityView = null;
    target.tvCoupon = null;
    target.tvInvoice = null;
    target.tvDiscountPrice = null;
    target.tvPreferential = null;
    target.tvCount = null;
    target.tvTotalPrice = null;
    target.tvRemarks = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvPaymentTime = null;
    target.tvPaymentMethod = null;
    target.tvOrderSource = null;
    target.btnContactUser = null;
    target.btnQueryEvaluate = null;
    target.btnReply = null;
    target.tvActivity = null;
  }
}
