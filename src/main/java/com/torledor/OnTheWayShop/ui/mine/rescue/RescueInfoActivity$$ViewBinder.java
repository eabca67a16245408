/*
 * Connects each widget of the rescue order detail layout to the matching field of
 * RescueInfoActivity, and sends taps on three views to its onViewClicked handler. bind looks up
 * each id under the given source and casts the view to the field's declared type. It must run
 * before the activity reads any of these fields. unbind later resets the same fields to null, so
 * any read after that sees null rather than a view of a released layout.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.torledor.OnTheWayShop.R;

/**
 * The bound on T lets this one binder serve RescueInfoActivity or any subclass of it, since only
 * the inherited fields and onViewClicked are touched.
 */
public class RescueInfoActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.rescue.RescueInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how that search is done. The
   * quoted string in each call names the field or method that asked for the id, and it appears
   * only in the error raised when findRequiredView finds no view with that id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. It holds each found view just long enough to cast
    // it or attach a listener.
    View view;
    // Each field uses the same two steps: a required lookup that fails at once if the layout lacks
    // the id, then castView to the field's type. A layout edit that drops or renames an id
    // therefore breaks binding here, not later at first use.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTtle'");
    target.tvTtle = finder.castView(view, R.id.tv_title, "field 'tvTtle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_address, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_date, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_mechanic_name, "field 'tvMechoin'");
    target.tvMechoin = finder.castView(view, R.id.tv_mechanic_name, "field 'tvMechoin'");
    view = finder.findRequiredView(source, R.id.tv_mechanic_phone, "field 'tvMeachoinPhone'");
    target.tvMeachoinPhone = finder.castView(view, R.id.tv_mechanic_phone, "field 'tvMeachoinPhone'");
    view = finder.findRequiredView(source, R.id.tv_mechanic_id, "field 'tvMeachoinId'");
    target.tvMeachoinId = finder.castView(view, R.id.tv_mechanic_id, "field 'tvMeachoinId'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    view = finder.findRequiredView(source, R.id.tv_preferential, "field 'tvperferential'");
    target.tvperferential = finder.castView(view, R.id.tv_preferential, "field 'tvperferential'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvtotalprice'");
    target.tvtotalprice = finder.castView(view, R.id.tv_total_price, "field 'tvtotalprice'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvReMarks'");
    target.tvReMarks = finder.castView(view, R.id.tv_remarks, "field 'tvReMarks'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreatTime'");
    target.tvCreatTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreatTime'");
    view = finder.findRequiredView(source, R.id.tv_payment_time, "field 'tvPaymentTime'");
    target.tvPaymentTime = finder.castView(view, R.id.tv_payment_time, "field 'tvPaymentTime'");
    view = finder.findRequiredView(source, R.id.tv_payment_method, "field 'tvpaymentway'");
    target.tvpaymentway = finder.castView(view, R.id.tv_payment_method, "field 'tvpaymentway'");
    // The MapView is only assigned here. Its lifecycle calls (onCreate with the saved state,
    // onDestroy) are made by the activity itself.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.mCarPhotoView, "field 'mCarPhotoView'");
    target.mCarPhotoView = finder.castView(view, R.id.mCarPhotoView, "field 'mCarPhotoView'");
    view = finder.findRequiredView(source, R.id.tv_daoda, "field 'tvDaoda'");
    target.tvDaoda = finder.castView(view, R.id.tv_daoda, "field 'tvDaoda'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // The arrival photo grid uses the generic id recyclerView, while the completion grid uses
    // recyclerViewOk. Changing either id in the layout needs the same change here and in the @Bind
    // annotations.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewDaoda'");
    target.recyclerViewDaoda = finder.castView(view, R.id.recyclerView, "field 'recyclerViewDaoda'");
    view = finder.findRequiredView(source, R.id.recyclerViewOk, "field 'recyclerViewOK'");
    target.recyclerViewOK = finder.castView(view, R.id.recyclerViewOk, "field 'recyclerViewOK'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = finder.castView(view, R.id.iv_start, "field 'ivStart'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'llEnd'");
    target.llEnd = finder.castView(view, R.id.ll_end, "field 'llEnd'");
    // view_line is stored as a plain View, so no cast is needed; any view type in the layout
    // satisfies it.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_whole_course, "field 'tvWholeCourse'");
    target.tvWholeCourse = finder.castView(view, R.id.tv_whole_course, "field 'tvWholeCourse'");
    view = finder.findRequiredView(source, R.id.iv_car_logo, "field 'ivCarLogo'");
    target.ivCarLogo = finder.castView(view, R.id.iv_car_logo, "field 'ivCarLogo'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_car_id, "field 'tvCarId'");
    target.tvCarId = finder.castView(view, R.id.tv_car_id, "field 'tvCarId'");
    view = finder.findRequiredView(source, R.id.tv_order_source, "field 'tvOrderSource'");
    target.tvOrderSource = finder.castView(view, R.id.tv_order_source, "field 'tvOrderSource'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate'");
    target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_complete_info, "field 'llCompleteInfo'");
    target.llCompleteInfo = finder.castView(view, R.id.ll_complete_info, "field 'llCompleteInfo'");
    // The three tap targets below share one handler, and onViewClicked tells them apart by view
    // id. DebouncingOnClickListener swallows rapid repeat taps, so a double tap does not dial
    // twice or open the evaluation screen twice.
    view = finder.findRequiredView(source, R.id.iv_call_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mechanic call icon goes to the same handler, which dials the stored mechanic number.
    view = finder.findRequiredView(source, R.id.iv_call_mechanic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact button goes to the same handler, which opens the evaluation screen with the
    // order id.
    view = finder.findRequiredView(source, R.id.btn_contact_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all 39 fields that bind assigned, in the same order, so the activity no longer keeps
   * its views reachable through them. The click listeners set in bind stay on the views
   * themselves, and nothing removes them here.
   */
  @Override
  public void unbind(T target) {
    target.tvTtle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.llTitle = null;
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
    target.mCarPhotoView = null;
    target.tvDaoda = null;
    target.tvOk = null;
    target.recyclerViewDaoda = null;
    target.recyclerViewOK = null;
    target.tvDiscountPrice = null;
    target.ivStart = null;
    target.llEnd = null;
    target.viewLine = null;
    target.tvWholeCourse = null;
    target.ivCarLogo = null;
    target.tvCarName = null;
    target.tvCarId = null;
    target.tvOrderSource = null;
    target.llEvaluate = null;
    target.llCompleteInfo = null;
  }
}
