/*
 * Connects AttriActivity to its layout: bind fills the recyclerView and toolbar fields and routes
 * clicks on the confirm button to onViewClicked, and unbind clears the two fields.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.Toolbar;

public class AttriActivity$$ViewBinder<T extends AttriActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.mRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_determine, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a rapid
    // double tap on the confirm button does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
  }
}
