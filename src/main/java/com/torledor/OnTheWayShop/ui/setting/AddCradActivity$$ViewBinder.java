/*
 * Connects the add-card layout to AddCradActivity: the card number field and the next button are
 * found by id and cast, and a click on the button calls the target's no-argument onViewClicked.
 * unbind clears both fields.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class AddCradActivity$$ViewBinder<T extends AddCradActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etCardNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'"), R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // Debounced, so a quick double tap does not send two card checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etCardNumber = null;
    target.btnNext = null;
  }
}
