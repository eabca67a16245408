/*
 * Wires the account settings screen to its layout: bind looks up six row views by id, stores each
 * in the matching field of the target activity and routes a click on any of them to the target's
 * single onViewClicked(View) handler, which tells the rows apart by id. unbind clears those six
 * fields afterwards, while the click listeners stay attached to the views.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the view is
   * not of the field's type; the quoted description names the field and method in that error.
   * Every row follows the same find, cast and listen sequence.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_attestation, "field 'llAttestation' and method 'onViewClicked'");
    target.llAttestation = finder.castView(view, R.id.ll_attestation, "field 'llAttestation'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one rapid double tap does not open two screens or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sub_account, "field 'llSubAccount' and method 'onViewClicked'");
    target.llSubAccount = finder.castView(view, R.id.ll_sub_account, "field 'llSubAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat_bind, "field 'llWechatBind' and method 'onViewClicked'");
    target.llWechatBind = finder.castView(view, R.id.ll_wechat_bind, "field 'llWechatBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update_phone, "field 'llUpdatePhone' and method 'onViewClicked'");
    target.llUpdatePhone = finder.castView(view, R.id.ll_update_phone, "field 'llUpdatePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update_pass, "field 'llUpdatePass' and method 'onViewClicked'");
    target.llUpdatePass = finder.castView(view, R.id.ll_update_pass, "field 'llUpdatePass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alipay_bind, "field 'llAlipayBind' and method 'onViewClicked'");
    target.llAlipayBind = finder.castView(view, R.id.ll_alipay_bind, "field 'llAlipayBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.llAttestation = null;
    target.llSubAccount = null;
    target.llWechatBind = null;
    target.llUpdatePhone = null;
    target.llUpdatePass = null;
    target.llAlipayBind = null;
  }
}
