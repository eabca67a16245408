/*
 * Binds CardInfoActivity's bank name label, card type label and cardholder name input by id, and
 * sends debounced taps on btn_determine to addCard. unbind clears the three fields.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class CardInfoActivity$$ViewBinder<T extends CardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvBankName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_name, "field 'tvBankName'"), R.id.bank_name, "field 'tvBankName'");
    target.tvBankType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bank_type, "field 'tvBankType'"), R.id.bank_type, "field 'tvBankType'");
    // The layout id et_user_name feeds the field editText, which the activity reads as the
    // cardholder name.
    target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_user_name, "field 'editText'"), R.id.et_user_name, "field 'editText'");
    // The confirm button is found only to attach its listener, so unbind has no field for it to
    // clear.
    view = (View) finder.findRequiredView(source, R.id.btn_determine, "method 'addCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBankName = null;
    target.tvBankType = null;
    target.editText = null;
  }
}
