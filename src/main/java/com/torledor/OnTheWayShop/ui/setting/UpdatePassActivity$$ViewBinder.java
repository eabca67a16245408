/*
 * Connects UpdatePassActivity to its layout. bind finds the two password fields and stores them in
 * etPassWord and etEnterAgain, and makes debounced taps on the confirm button call updata. unbind
 * clears the two fields; the button is not held in a field, so nothing else needs releasing.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class UpdatePassActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.UpdatePassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'etPassWord'");
    target.etPassWord = (EditText) finder.castView(view, R.id.et_password, "field 'etPassWord'");
    view = (View) finder.findRequiredView(source, R.id.et_enter_again, "field 'etEnterAgain'");
    target.etEnterAgain = (EditText) finder.castView(view, R.id.et_enter_again, "field 'etEnterAgain'");
    // The button is looked up only to attach the listener, so its view is not stored on target.
    view = (View) finder.findRequiredView(source, R.id.btn_determine, "method 'updata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.updata();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPassWord = null;
    target.etEnterAgain = null;
  }
}
