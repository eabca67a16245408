/*
 * Connects SubAccountActivity to its layout. bind finds each required view in source by id, casts
 * it into the matching field of target, and sends debounced taps on the new-account button to
 * onViewClicked. unbind clears the same four fields so the activity no longer holds the views.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class SubAccountActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.setting.SubAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that failure message.
    view = (View) finder.findRequiredView(source, R.id.mSubAccount, "field 'mSubAccount'");
    target.mSubAccount = (RecyclerView) finder.castView(view, R.id.mSubAccount, "field 'mSubAccount'");
    view = (View) finder.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = (Button) finder.castView(view, R.id.btn_new, "field 'btnNew'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap opens the new-account screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'smartRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    // item_empty_view is declared as a plain View, so no cast is needed.
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.mSubAccount = null;
    target.btnNew = null;
    target.smartRefreshLayout = null;
    target.item_empty_view = null;
  }
}
