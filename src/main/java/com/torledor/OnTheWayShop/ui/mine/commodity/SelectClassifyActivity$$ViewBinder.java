/*
 * Wires SelectClassifyActivity's views by resource id. bind looks up the two lists, the confirm
 * button and the empty view in the source and assigns them to the target's fields, and it attaches
 * a debounced click handler that calls setFinish. unbind nulls the same four fields so the target
 * stops holding the views.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SelectClassifyActivity$$ViewBinder<T extends SelectClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every one of these views must exist in it.
    view = finder.findRequiredView(source, R.id.mLeftView, "field 'mLeftView'");
    target.mLeftView = finder.castView(view, R.id.mLeftView, "field 'mLeftView'");
    view = finder.findRequiredView(source, R.id.mRightView, "field 'mRightView'");
    target.mRightView = finder.castView(view, R.id.mRightView, "field 'mRightView'");
    view = finder.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'setFinish'");
    target.btnDetermine = finder.castView(view, R.id.btn_determine, "field 'btnDetermine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.mLeftView = null;
    target.mRightView = null;
    target.btnDetermine = null;
    target.item_empty_view = null;
  }
}
