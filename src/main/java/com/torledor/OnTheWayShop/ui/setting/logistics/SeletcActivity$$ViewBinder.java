/*
 * Wires the city-selection screen's views for ButterKnife. It looks up the RecyclerView by id,
 * casts it into the activity's provoiceCycle field, and makes the confirm button call backs()
 * through a debouncing click listener. unbind clears only the RecyclerView field and leaves the
 * click listener on the button view.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SeletcActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.logistics.SeletcActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prvoice_cycle, "field 'provoiceCycle'");
    target.provoiceCycle = (RecyclerView) finder.castView(view, R.id.prvoice_cycle, "field 'provoiceCycle'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'backs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backs();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.provoiceCycle = null;
  }
}
