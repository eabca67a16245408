/*
 * Connects the fields and click handlers of ShopSettingActivity to the views in its layout. bind
 * looks up each id under source, casts the view to its field's type and stores it on the target.
 * For the clickable ids it also attaches a debounced listener that forwards to the activity's
 * handler methods. unbind clears the ten view fields again, so bind must have run before the
 * activity reads any of them.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.CircleImageView;

public class ShopSettingActivity$$ViewBinder<T extends ShopSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id. A missing id makes findRequiredView fail, and the
   * quoted description names the field or method that needed it; castView uses the same text when
   * the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = (CircleImageView) finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = (EditText) finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_shop_address, "field 'llShopAddress' and method 'onViewClicked'");
    target.llShopAddress = (RelativeLayout) finder.castView(view, R.id.ll_shop_address, "field 'llShopAddress'");
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'");
    target.tvUpload = (TextView) finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view = finder.findRequiredView(source, R.id.ll_qualifications, "field 'llQualifications' and method 'onViewClicked'");
    target.llQualifications = (LinearLayout) finder.castView(view, R.id.ll_qualifications, "field 'llQualifications'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = (TextView) finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.ll_open_time, "field 'llOpenTime' and method 'onViewClicked'");
    target.llOpenTime = (LinearLayout) finder.castView(view, R.id.ll_open_time, "field 'llOpenTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_contact_number, "field 'etContactNumber'");
    target.etContactNumber = (EditText) finder.castView(view, R.id.et_contact_number, "field 'etContactNumber'");
    // The submit button has two handlers, and they run in this order: subMIt first, then
    // onViewClicked. The switch in onViewClicked has no branch for this id, so only subMIt has an
    // effect.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit', method 'subMIt', and method 'onViewClicked'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMIt();
        target.onViewClicked(p0);
      }
    });
    // The logo row gets a click listener but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_shop_logo, "method 'setShopLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShopLogo();
      }
    });
  }

  /**
   * Sets to null exactly the ten fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.etShopName = null;
    target.tvAddress = null;
    target.llShopAddress = null;
    target.tvUpload = null;
    target.llQualifications = null;
    target.tvOpenTime = null;
    target.llOpenTime = null;
    target.etContactNumber = null;
    target.btnSubmit = null;
  }
}
