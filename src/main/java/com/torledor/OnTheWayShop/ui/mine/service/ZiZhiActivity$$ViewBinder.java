/*
 * Assigns ZiZhiActivity's recyclerView from the rc_image view in bind, throwing if that id is
 * missing or not a RecyclerView, and clears it in unbind.
 */
package com.torledor.OnTheWayShop.ui.mine.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class ZiZhiActivity$$ViewBinder<T extends ZiZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rc_image, "field 'recyclerView'"), R.id.rc_image, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
