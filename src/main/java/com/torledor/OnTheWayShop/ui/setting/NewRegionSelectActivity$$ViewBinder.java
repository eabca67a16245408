/*
 * Connects NewRegionSelectActivity to its layout: it finds the required elv_area view and stores
 * it in elvArea, and routes clicks on btn_confirm through a debouncing listener to backs().
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class NewRegionSelectActivity$$ViewBinder<T extends NewRegionSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elv_area, "field 'elvArea'");
    target.elvArea = finder.castView(view, R.id.elv_area, "field 'elvArea'");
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
    // Only the field is cleared here; the confirm button keeps its click listener.
    target.elvArea = null;
  }
}
