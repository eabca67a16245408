/*
 * Binds the views and click handler of a KillSeiectActivity. bind looks up the toolbar and the
 * selection RecyclerView by ID and stores them in the target. It then wires the confirm button to
 * onViewClicked through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * clears the two view fields only.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.Toolbar;

public class KillSeiectActivity$$ViewBinder<T extends KillSeiectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.my_select, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.my_select, "field 'recyclerView'");
    // The confirm button has no field; it is looked up only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.btn_determine, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
