/*
 * Links GoodsBannerImageFragment's image view to its field and sends debounced clicks on it to the
 * fragment's onViewClicked; unbind clears that one field.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import com.torledor.OnTheWayShop.R;

public class GoodsBannerImageFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.activity.GoodsBannerImageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing img_iv id makes this required lookup fail with the quoted description at bind
    // time.
    view = finder.findRequiredView(source, R.id.img_iv, "field 'imgIv' and method 'onViewClicked'");
    target.imgIv = finder.castView(view, R.id.img_iv, "field 'imgIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.imgIv = null;
  }
}
