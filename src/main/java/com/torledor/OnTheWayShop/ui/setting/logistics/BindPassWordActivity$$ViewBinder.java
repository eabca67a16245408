/*
 * Binds the two password fields of BindPassWordActivity by resource id and routes debounced clicks
 * on the confirm button to its updata method. The unbind method clears the two fields.
 */
package com.torledor.OnTheWayShop.ui.setting.logistics;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class BindPassWordActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.logistics.BindPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassWord'");
    target.etPassWord = finder.castView(view, R.id.et_password, "field 'etPassWord'");
    view = finder.findRequiredView(source, R.id.et_enter_again, "field 'etEnterAgain'");
    target.etEnterAgain = finder.castView(view, R.id.et_enter_again, "field 'etEnterAgain'");
    // The quoted text names the target method in the error that findRequiredView raises when the
    // button is missing.
    view = finder.findRequiredView(source, R.id.btn_determine, "method 'updata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updata();
      }
    });
  }

  /**
   * The button keeps its click listener after unbind; only the field references are set to null.
   */
  @Override
  public void unbind(T target) {
    target.etPassWord = null;
    target.etEnterAgain = null;
  }
}
