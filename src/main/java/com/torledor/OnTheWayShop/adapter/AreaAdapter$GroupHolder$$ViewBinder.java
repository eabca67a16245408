/*
 * Connects the three view fields of AreaAdapter.GroupHolder to its layout. bind looks up iv_check,
 * tv_name and iv_open as required views and casts them into ivCheck, tvName and ivOpen. unbind
 * sets all three back to null.
 */
package com.torledor.OnTheWayShop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class AreaAdapter$GroupHolder$$ViewBinder<T extends AreaAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted field description names the holder field in the error reported when the view is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
  }

  @Override
  public void unbind(T target) {
    target.ivCheck = null;
    target.tvName = null;
    target.ivOpen = null;
  }
}
