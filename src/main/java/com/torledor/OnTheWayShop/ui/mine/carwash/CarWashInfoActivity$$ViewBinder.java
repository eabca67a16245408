/*
 * Connects CarWashInfoActivity's views for ButterKnife. bind looks up each view by resource id in
 * source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners that all route to target.onViewClicked, and unbind later clears the same fields. The
 * id-to-field pairs here must agree with the @Bind and @OnClick annotations in
 * CarWashInfoActivity, because ButterKnife.bind(this) there resolves to this class and runs bind
 * on the activity.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.torledor.OnTheWayShop.R;

/**
 * The type parameter ties the binder to CarWashInfoActivity or a subclass, so every field it
 * writes must stay visible to this package and keep the declared view type.
 */
public class CarWashInfoActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.carwash.CarWashInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reassigned before every lookup; for the two listener-only views it is the
    // only reference kept to them.
    View view;
    view = (View) finder.findRequiredView(source, R.id.mCarListView, "field 'mCarListView'");
    target.mCarListView = (RecyclerView) finder.castView(view, R.id.mCarListView, "field 'mCarListView'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_state, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAdress'");
    target.tvAdress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAdress'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvData'");
    target.tvData = (TextView) finder.castView(view, R.id.tv_date, "field 'tvData'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = (TextView) finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_mechanic_name, "field 'tvMechoin'");
    target.tvMechoin = (TextView) finder.castView(view, R.id.tv_mechanic_name, "field 'tvMechoin'");
    view = (View) finder.findRequiredView(source, R.id.tv_mechanic_phone, "field 'tvMeachoinPhone'");
    target.tvMeachoinPhone = (TextView) finder.castView(view, R.id.tv_mechanic_phone, "field 'tvMeachoinPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_mechanic_id, "field 'tvMeachoinId'");
    target.tvMeachoinId = (TextView) finder.castView(view, R.id.tv_mechanic_id, "field 'tvMeachoinId'");
    view = (View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = (TextView) finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = (TextView) finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    view = (View) finder.findRequiredView(source, R.id.tv_preferential, "field 'tvperferential'");
    target.tvperferential = (TextView) finder.castView(view, R.id.tv_preferential, "field 'tvperferential'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvtotalprice'");
    target.tvtotalprice = (TextView) finder.castView(view, R.id.tv_total_price, "field 'tvtotalprice'");
    view = (View) finder.findRequiredView(source, R.id.tv_remarks, "field 'tvReMarks'");
    target.tvReMarks = (TextView) finder.castView(view, R.id.tv_remarks, "field 'tvReMarks'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreatTime'");
    target.tvCreatTime = (TextView) finder.castView(view, R.id.tv_create_time, "field 'tvCreatTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_payment_time, "field 'tvPaymentTime'");
    target.tvPaymentTime = (TextView) finder.castView(view, R.id.tv_payment_time, "field 'tvPaymentTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_payment_method, "field 'tvpaymentway'");
    target.tvpaymentway = (TextView) finder.castView(view, R.id.tv_payment_method, "field 'tvpaymentway'");
    // mapView is bound like any other view, and the activity forwards lifecycle calls to it, so
    // binding has to happen before mapView.onCreate runs.
    view = (View) finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.map, "field 'mapView'");
    view = (View) finder.findRequiredView(source, R.id.tv_daoda, "field 'tvDaoda'");
    target.tvDaoda = (TextView) finder.castView(view, R.id.tv_daoda, "field 'tvDaoda'");
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewDaoda'");
    target.recyclerViewDaoda = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerViewDaoda'");
    view = (View) finder.findRequiredView(source, R.id.recyclerViewOk, "field 'recyclerViewOK'");
    target.recyclerViewOK = (RecyclerView) finder.castView(view, R.id.recyclerViewOk, "field 'recyclerViewOK'");
    // look_commen is the only view that both fills a field and gets a click handler, which is why
    // its description names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.look_commen, "field 'tvLookCommen' and method 'onViewClicked'");
    target.tvLookCommen = (TextView) finder.castView(view, R.id.look_commen, "field 'tvLookCommen'");
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, then
    // hands the clicked view to doClick so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = (TextView) finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_source, "field 'tvOrderSource'");
    target.tvOrderSource = (TextView) finder.castView(view, R.id.tv_order_source, "field 'tvOrderSource'");
    view = (View) finder.findRequiredView(source, R.id.ll_look_commen, "field 'llLookCommen'");
    target.llLookCommen = (LinearLayout) finder.castView(view, R.id.ll_look_commen, "field 'llLookCommen'");
    view = (View) finder.findRequiredView(source, R.id.ll_complete_info, "field 'llCompleteInfo'");
    target.llCompleteInfo = (LinearLayout) finder.castView(view, R.id.ll_complete_info, "field 'llCompleteInfo'");
    // iv_call_user and iv_call_mechanic get listeners but no field, so unbind has nothing to clear
    // for them; both reach the same onViewClicked, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.iv_call_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_call_mechanic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCarListView = null;
    target.tvContent = null;
    target.llTitle = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.tvAdress = null;
    target.tvData = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvMechoin = null;
    target.tvMeachoinPhone = null;
    target.tvMeachoinId = null;
    target.tvCoupon = null;
    target.tvInvoice = null;
    target.tvperferential = null;
    target.tvCount = null;
    target.tvtotalprice = null;
    target.tvReMarks = null;
    target.tvOrderNumber = null;
    target.tvCreatTime = null;
    target.tvPaymentTime = null;
    target.tvpaymentway = null;
    target.mapView = null;
    target.tvDaoda = null;
    target.tvOk = null;
    target.recyclerViewDaoda = null;
    target.recyclerViewOK = null;
    target.tvLookCommen = null;
    target.tvDiscountPrice = null;
    target.tvOrderSource = null;
    target.llLookCommen = null;
    target.llCompleteInfo = null;
  }
}
