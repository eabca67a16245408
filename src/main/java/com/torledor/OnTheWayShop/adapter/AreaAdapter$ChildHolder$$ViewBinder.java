/*
 * Connects the two view fields of AreaAdapter.ChildHolder to its layout. bind looks up iv_check
 * and tv_name as required views on the source and casts them into ivCheck and tvName. unbind
 * clears both fields so the holder no longer keeps the views.
 */
package com.torledor.OnTheWayShop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class AreaAdapter$ChildHolder$$ViewBinder<T extends AreaAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivCheck = null;
    target.tvName = null;
  }
}
