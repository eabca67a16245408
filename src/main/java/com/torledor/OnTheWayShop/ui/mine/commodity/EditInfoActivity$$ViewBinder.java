/*
 * Wires the edit screen's views into an EditInfoActivity. bind looks up each view by resource id
 * through the finder, casts it into the matching target field, and attaches a click listener on
 * the confirm view that forwards to onViewClicked. unbind sets those same five fields back to
 * null, so the activity keeps no view references after unbinding.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, using the description string to
    // name the field in its message.
    view = (View) finder.findRequiredView(source, R.id.rv_specs, "field 'rvSpecs'");
    target.rvSpecs = (RecyclerView) finder.castView(view, R.id.rv_specs, "field 'rvSpecs'");
    view = (View) finder.findRequiredView(source, R.id.et_max_price, "field 'etMaxPrice'");
    target.etMaxPrice = (EditText) finder.castView(view, R.id.et_max_price, "field 'etMaxPrice'");
    view = (View) finder.findRequiredView(source, R.id.et_min_price, "field 'etMinPrice'");
    target.etMinPrice = (EditText) finder.castView(view, R.id.et_min_price, "field 'etMinPrice'");
    view = (View) finder.findRequiredView(source, R.id.et_stock, "field 'etStock'");
    target.etStock = (EditText) finder.castView(view, R.id.et_stock, "field 'etStock'");
    // The description names both the field and the click method because this one view feeds both.
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvSpecs = null;
    target.etMaxPrice = null;
    target.etMinPrice = null;
    target.etStock = null;
    target.tvConfirm = null;
  }
}
