/*
 * Connects ShopOrderActivity's view fields to the views in its layout and routes five buttons'
 * clicks to the activity's single click handler. bind looks up each id in the source, casts it to
 * the field's type and stores it on the target. For btn_update, btn_copy, btn_contact_user,
 * btn_query_evaluate and btn_query_logistics it also attaches a listener that calls onViewClicked.
 * unbind clears those same fields again, so the two methods must list the same fields. Adding a
 * bound field to the activity therefore means adding lines to both methods here.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * T is bounded by ShopOrderActivity, so this binder also serves any subclass, whose inherited
 * fields are filled the same way.
 */
public class ShopOrderActivity$$ViewBinder<T extends ShopOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it is cast,
    // stored and, for buttons, given its listener.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error. A layout missing any of these ids stops binding at that point, before
    // the later fields are set.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The description names both the field and the click method, since a missing btn_update would
    // break both the assignment and the listener below.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // copies of the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All five buttons call this same method with the clicked view, and the activity tells
        // them apart by view id. A new button therefore needs a new case there as well as a
        // listener here.
        target.onViewClicked(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(
          p0
        );
      }
    });
    // The two LinearLayout containers are bound as fields only and get no listener, unlike the
    // buttons above.
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    // mCommodityView is bound as a RecyclerView. The activity sets its layout manager and adapter
    // later, once the order detail has arrived.
    view = finder.findRequiredView(source, R.id.mCommodityView, "field 'mCommodityView'");
    target.mCommodityView = finder.castView(view, R.id.mCommodityView, "field 'mCommodityView'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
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
    view = finder.findRequiredView(source, R.id.btn_contact_user, "field 'btnContactUser' and method 'onViewClicked'");
    target.btnContactUser = finder.castView(view, R.id.btn_contact_user, "field 'btnContactUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.btn_query_evaluate, "field 'btnQueryEvaluate' and method 'onViewClicked'");
    target.btnQueryEvaluate = finder.castView(view, R.id.btn_query_evaluate, "field 'btnQueryEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.btn_query_logistics, "field 'btnQueryLogistics' and method 'onViewClicked'");
    target.btnQueryLogistics = finder.castView(view, R.id.btn_query_logistics, "field 'btnQueryLogistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(
          p0
        );
      }
    });
    // tvActivity is looked up last, after all the button listeners, so a missing tv_activity fails
    // only once everything before it is already bound.
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'");
    target.tvActivity = finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
  }

  /**
   * Only the fields are set to null here. The click listeners stay attached to the views
   * themselves and still reference the target until those views are released.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDate = null;
    target.btnUpdate = null;
    target.btnCopy = null;
    target.llButton = null;
    target.llTitle = null;
    target.mCommodityView = null;
    target.tvCoupon = null;
    target.tvInvoice = null;
    target.tvDiscountPrice = null;
    target.tvFreight = null;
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
    target.btnQueryLogistics = null;
    target.tvActivity = null;
  }
}
