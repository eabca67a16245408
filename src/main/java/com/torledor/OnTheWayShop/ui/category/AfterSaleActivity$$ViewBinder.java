/*
 * Copies each view of the after-sale screen into the matching field of an AfterSaleActivity, and
 * later clears those fields, following the ButterKnife ViewBinder contract. bind goes through
 * eighteen layout ids in a fixed list. It looks each one up in source and casts it to the type of
 * the field that receives it. unbind sets the same eighteen fields to null. The two methods list
 * the same fields, so adding or removing a bound view in the activity means changing both.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

/**
 * The bound T extends AfterSaleActivity, and this class sits in the same package. That is what
 * lets it write the activity's package-private fields directly, so those fields cannot become
 * private while this binder assigns them.
 */
public class AfterSaleActivity$$ViewBinder<T extends AfterSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each view is held only until its cast
    // result is stored in the target.
    View view;
    // findRequiredView throws when the id is missing from source, so every view here must exist in
    // the layout. The quoted text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTile'");
    // castView casts to the declared type of tvTile, so the view with id tv_title must be a
    // TextView. The quoted name follows the field name, not the id.
    target.tvTile = finder.castView(view, R.id.tv_title, "field 'tvTile'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRfund'");
    target.tvRfund = finder.castView(view, R.id.tv_refund, "field 'tvRfund'");
    view = finder.findRequiredView(source, R.id.refound_goods_status, "field 'reFoundGoodsStatus'");
    target.reFoundGoodsStatus = finder.castView(view, R.id.refound_goods_status, "field 'reFoundGoodsStatus'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_number, "field 'tvAfterSAleNumber'");
    target.tvAfterSAleNumber = finder.castView(view, R.id.tv_after_sale_number, "field 'tvAfterSAleNumber'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_time, "field 'tvAfterSAleTimer'");
    target.tvAfterSAleTimer = finder.castView(view, R.id.tv_after_sale_time, "field 'tvAfterSAleTimer'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_sn, "field 'tvAfterSAleSn'");
    target.tvAfterSAleSn = finder.castView(view, R.id.tv_after_sale_sn, "field 'tvAfterSAleSn'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_success, "field 'tvAfterSaleSuccess'");
    target.tvAfterSaleSuccess = finder.castView(view, R.id.tv_after_sale_success, "field 'tvAfterSaleSuccess'");
    // The two buttons are bound under the generic names button1 and button2. The activity gives
    // them their labels and actions according to the after-sale status.
    view = finder.findRequiredView(source, R.id.btn_contact_user, "field 'button1'");
    target.button1 = finder.castView(view, R.id.btn_contact_user, "field 'button1'");
    view = finder.findRequiredView(source, R.id.btn_query_logistics, "field 'button2'");
    target.button2 = finder.castView(view, R.id.btn_query_logistics, "field 'button2'");
    // Both RecyclerView fields receive only the view here. The activity sets their adapters and
    // layout managers after data loads.
    view = finder.findRequiredView(source, R.id.good_rc, "field 'rcGoods'");
    target.rcGoods = finder.castView(view, R.id.good_rc, "field 'rcGoods'");
    view = finder.findRequiredView(source, R.id.rc_image, "field 'imageRc'");
    target.imageRc = finder.castView(view, R.id.rc_image, "field 'imageRc'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'");
    target.tvRefundPrice = finder.castView(view, R.id.tv_refund_price, "field 'tvRefundPrice'");
    view = finder.findRequiredView(source, R.id.tv_logisticsSn, "field 'tvLogisticsSn'");
    target.tvLogisticsSn = finder.castView(view, R.id.tv_logisticsSn, "field 'tvLogisticsSn'");
    // llLogisticsSn is typed LinearLayout, so the view with id ll_logisticsSn must be a
    // LinearLayout or a subclass for the cast to pass.
    view = finder.findRequiredView(source, R.id.ll_logisticsSn, "field 'llLogisticsSn'");
    target.llLogisticsSn = finder.castView(view, R.id.ll_logisticsSn, "field 'llLogisticsSn'");
    view = finder.findRequiredView(source, R.id.tv_query_logistics, "field 'tvQueryLogistics'");
    target.tvQueryLogistics = finder.castView(view, R.id.tv_query_logistics, "field 'tvQueryLogistics'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views of the old layout. Code that
    // reads these fields after unbind gets null.
    target.tvTile = null;
    target.tvContent = null;
    target.tvOrderPrice = null;
    target.tvRfund = null;
    target.reFoundGoodsStatus = null;
    target.tvAfterSAleNumber = null;
    target.tvAfterSAleTimer = null;
    target.tvAfterSAleSn = null;
    target.tvAfterSaleSuccess = null;
    target.button1 = null;
    target.button2 = null;
    target.rcGoods = null;
    target.imageRc = null;
    target.tvDate = null;
    target.tvRefundPrice = null;
    target.tvLogisticsSn = null;
    target.llLogisticsSn = null;
    target.tvQueryLogistics = null;
  }
}
