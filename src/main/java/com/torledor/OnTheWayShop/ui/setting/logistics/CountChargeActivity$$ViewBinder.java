/*
 * Attaches the CountChargeActivity layout to the activity. bind looks up each required view in
 * source by id, casts it into the matching target field, and gives the add-city and confirm
 * buttons a debouncing click listener that forwards to target.onViewClicked(view). unbind nulls
 * the six view fields, but the click listeners set on the buttons are left in place.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class CountChargeActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.logistics.CountChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: the description string names the field in the error raised when the id is
    // missing from source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_add_number, "field 'etAddNumber'");
    target.etAddNumber = finder.castView(view, R.id.et_add_number, "field 'etAddNumber'");
    view = finder.findRequiredView(source, R.id.et_add_price, "field 'etAddPrice'");
    target.etAddPrice = finder.castView(view, R.id.et_add_price, "field 'etAddPrice'");
    view = finder.findRequiredView(source, R.id.rc_weigth, "field 'rcWeigth'");
    target.rcWeigth = finder.castView(view, R.id.rc_weigth, "field 'rcWeigth'");
    // Both buttons call the same handler, and onViewClicked tells them apart by view id. The
    // debouncing listener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.btn_add_city, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Only the fields are cleared here.
   */
  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etNumber = null;
    target.etPrice = null;
    target.etAddNumber = null;
    target.etAddPrice = null;
    target.rcWeigth = null;
  }
}
