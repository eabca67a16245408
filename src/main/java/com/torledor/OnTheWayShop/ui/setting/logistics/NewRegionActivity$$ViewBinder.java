/*
 * Binds the name input and region label of a NewRegionActivity and wires two clicks: the save
 * button to savaData and the region row to startSelect. Neither clickable view is kept in a field,
 * so unbind clears only the two bound fields.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class NewRegionActivity$$ViewBinder<T extends NewRegionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_module_name, "field 'etMoudlName'");
    target.etMoudlName = finder.castView(view, R.id.et_module_name, "field 'etMoudlName'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegio'");
    target.tvRegio = finder.castView(view, R.id.tv_region, "field 'tvRegio'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'savaData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savaData();
      }
    });
    // The region row's click opens the city picker. The row itself is only needed for its
    // listener.
    view = finder.findRequiredView(source, R.id.ll_region, "method 'startSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSelect();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMoudlName = null;
    target.tvRegio = null;
  }
}
