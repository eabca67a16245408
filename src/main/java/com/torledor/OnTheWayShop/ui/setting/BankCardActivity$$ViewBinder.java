/*
 * Binds BankCardActivity's list, empty placeholder and refresh layout to views by id, and sends
 * taps on btn_add to onViewClicked. unbind clears the three fields, while the add button's
 * listener stays attached to its view.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mBankCardView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mBankCardView, "field 'mBankCardView'"), R.id.mBankCardView, "field 'mBankCardView'");
    // No cast is applied because the field is a plain View, so a view of any type with this id is
    // accepted.
    target.itemEmptyView = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'itemEmptyView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    // btn_add has no field; it is looked up only to attach the debounced click listener.
    view = (View) finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBankCardView = null;
    target.itemEmptyView = null;
    target.refreshLayout = null;
  }
}
