/*
 * Wires the weight-charge screen's views for ButterKnife. It finds and casts the five EditText
 * fields (name, first weight, first price, continued weight, continued price) and the rule
 * RecyclerView into the activity. It also gives two buttons debouncing click listeners. Every
 * lookup uses findRequiredView, so a layout missing any of these ids fails at bind time rather
 * than leaving a null field.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class WeightChargeActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.logistics.WeightChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = (EditText) finder.castView(view, R.id.et_weight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = (EditText) finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_add_weight, "field 'etAddWeight'");
    target.etAddWeight = (EditText) finder.castView(view, R.id.et_add_weight, "field 'etAddWeight'");
    view = finder.findRequiredView(source, R.id.et_add_price, "field 'etAddPrice'");
    target.etAddPrice = (EditText) finder.castView(view, R.id.et_add_price, "field 'etAddPrice'");
    view = finder.findRequiredView(source, R.id.rc_weigth, "field 'rcWeigth'");
    target.rcWeigth = (RecyclerView) finder.castView(view, R.id.rc_weigth, "field 'rcWeigth'");
    // The add-city button appends a new empty rule through addWeigth().
    view = finder.findRequiredView(source, R.id.btn_add_city, "method 'addWeigth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWeigth();
      }
    });
    // The confirm button submits the whole form through setAdressData().
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'setAdressData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAdressData();
      }
    });
  }

  /**
   * Clears every view field set in bind. The listeners attached to the two buttons remain on those
   * views.
   */
  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etWeight = null;
    target.etPrice = null;
    target.etAddWeight = null;
    target.etAddPrice = null;
    target.rcWeigth = null;
  }
}
