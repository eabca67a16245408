/*
 * Binds RiderManagerActivity's two tab labels and its pager. Each label is stored on its field and
 * gets a debounced click listener that passes the clicked view to onViewClicked. The pager is only
 * stored. unbind nulls all three fields.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class RiderManagerActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.rider.RiderManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rider, "field 'tvRider' and method 'onViewClicked'");
    target.tvRider = finder.castView(view, R.id.tv_rider, "field 'tvRider'");
    // Both labels share one handler, so the view passed as p0 is what lets onViewClicked choose
    // the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_examine, "field 'tvExamine' and method 'onViewClicked'");
    target.tvExamine = finder.castView(view, R.id.tv_examine, "field 'tvExamine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvRider = null;
    target.tvExamine = null;
    target.vpContent = null;
  }
}
