/*
 * Connects the Alipay bound-account layout to AlipayBindActivity: the avatar and name views are
 * stored in fields, while the unbind button is looked up only to attach a click listener that
 * calls onViewClicked(View). That button has no field, so unbind clears just the two view fields.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.CircleImageView;

public class AlipayBindActivity$$ViewBinder<T extends AlipayBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.circleImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_alipay_photo, "field 'circleImageView'"), R.id.iv_alipay_photo, "field 'circleImageView'");
    target.tvAliPayName = finder.castView((View) finder.findRequiredView(source, R.id.tv_alipay_name, "field 'tvAliPayName'"), R.id.tv_alipay_name, "field 'tvAliPayName'");
    // Still required: if btn_unBind is missing from the layout, findRequiredView throws.
    view = finder.findRequiredView(source, R.id.btn_unBind, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.circleImageView = null;
    target.tvAliPayName = null;
  }
}
