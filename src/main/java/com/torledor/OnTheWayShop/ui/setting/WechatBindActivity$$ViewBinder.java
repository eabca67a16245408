/*
 * Connects WechatBindActivity's avatar, nickname and unbind-button fields to their layout views,
 * and sends unbind clicks to the activity's onViewClicked. unbind nulls the three fields that bind
 * set.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class WechatBindActivity$$ViewBinder<T extends WechatBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails binding with the quoted field description.
    view = finder.findRequiredView(source, R.id.iv_wechat_photo, "field 'ivWechatPhoto'");
    target.ivWechatPhoto = finder.castView(view, R.id.iv_wechat_photo, "field 'ivWechatPhoto'");
    view = finder.findRequiredView(source, R.id.tv_wechat_name, "field 'tvWechatName'");
    target.tvWechatName = finder.castView(view, R.id.tv_wechat_name, "field 'tvWechatName'");
    view = finder.findRequiredView(source, R.id.btn_unBind, "field 'btnUnBind' and method 'onViewClicked'");
    target.btnUnBind = finder.castView(view, R.id.btn_unBind, "field 'btnUnBind'");
    // The debounced listener drops quick repeat taps, so a burst of clicks does not stack several
    // confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivWechatPhoto = null;
    target.tvWechatName = null;
    target.btnUnBind = null;
  }
}
