/*
 * Wires the search screen's views into a SearchCommodityActivity. bind looks up each required view
 * by its resource id, casts it to the field's type and stores it on the target. Clicks on the
 * category row and on both buttons all go to the target's single onViewClicked. unbind clears the
 * same ten fields afterwards. bind must run once the layout is in place, because findRequiredView
 * fails when an id is absent from source.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * The class is generic over T, so subclasses of the activity reuse these bindings. ButterKnife
 * finds this class by the activity's name plus the $$ViewBinder suffix.
 */
public class SearchCommodityActivity$$ViewBinder<T extends SearchCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id. The quoted text names the
    // field, so the error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'");
    target.etIdNumber = finder.castView(view, R.id.et_id_number, "field 'etIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'");
    target.tvClassify = finder.castView(view, R.id.tv_classify, "field 'tvClassify'");
    // This view is both a field and a click source, so the same reference is cast for the field
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
    target.llClassify = finder.castView(view, R.id.ll_classify, "field 'llClassify'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // doesn't run onViewClicked twice. The clicked view is passed through, and the target switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_price_min, "field 'etPriceMin'");
    target.etPriceMin = finder.castView(view, R.id.et_price_min, "field 'etPriceMin'");
    view = finder.findRequiredView(source, R.id.et_price_max, "field 'etPriceMax'");
    target.etPriceMax = finder.castView(view, R.id.et_price_max, "field 'etPriceMax'");
    view = finder.findRequiredView(source, R.id.et_sales_volume_min, "field 'etSalesVolumeMin'");
    target.etSalesVolumeMin = finder.castView(view, R.id.et_sales_volume_min, "field 'etSalesVolumeMin'");
    view = finder.findRequiredView(source, R.id.et_sales_volume_max, "field 'etSalesVolumeMax'");
    target.etSalesVolumeMax = finder.castView(view, R.id.et_sales_volume_max, "field 'etSalesVolumeMax'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = finder.castView(view, R.id.btn_comfirm, "field 'btnComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind stay on the views.
    target.etName = null;
    target.etIdNumber = null;
    target.tvClassify = null;
    target.llClassify = null;
    target.etPriceMin = null;
    target.etPriceMax = null;
    target.etSalesVolumeMin = null;
    target.etSalesVolumeMax = null;
    target.btnReset = null;
    target.btnComfirm = null;
  }
}
