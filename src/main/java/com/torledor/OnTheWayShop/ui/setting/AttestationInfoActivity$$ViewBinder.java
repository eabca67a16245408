/*
 * Connects AttestationInfoActivity's fields to the views in its layout and clears them again. bind
 * looks up each view by id and casts it to the field's type. It also routes taps on the update
 * button to onViewClicked. unbind drops the field references.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class AttestationInfoActivity$$ViewBinder<T extends AttestationInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no btn_update, so a
    // layout edit that removes this id breaks binding at once.
    view = (View) finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = (Button) finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
    // Debouncing collapses a burst of taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvIdNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'"), R.id.tv_id_number, "field 'tvIdNumber'");
  }

  @Override
  public void unbind(T target) {
    target.btnUpdate = null;
    target.tvType = null;
    target.tvName = null;
    target.tvIdNumber = null;
  }
}
