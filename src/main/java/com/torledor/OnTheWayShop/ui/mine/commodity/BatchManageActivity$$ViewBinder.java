/*
 * Binds BatchManageActivity's views: each required view is found in the source by id and cast into
 * the matching activity field. The delete button and both shelf buttons also get debounced click
 * listeners that all call onViewClicked. unbind clears the same fields.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class BatchManageActivity$$ViewBinder<T extends BatchManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in this description string when the
    // layout lacks the id, so every field set here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.mBatchManageView, "field 'mBatchManageView'");
    target.mBatchManageView = finder.castView(view, R.id.mBatchManageView, "field 'mBatchManageView'");
    view = finder.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect'");
    target.cbAllSelect = finder.castView(view, R.id.cb_all_select, "field 'cbAllSelect'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this handler, which tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upper_shelf, "field 'btnUpperShelf' and method 'onViewClicked'");
    target.btnUpperShelf = finder.castView(view, R.id.btn_upper_shelf, "field 'btnUpperShelf'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_lower_shelf, "field 'btnLowerShelf' and method 'onViewClicked'");
    target.btnLowerShelf = finder.castView(view, R.id.btn_lower_shelf, "field 'btnLowerShelf'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    // The empty view is kept as a plain View, so it needs no cast.
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the activity drop its view references after unbinding.
    target.toolbarTitle = null;
    target.mBatchManageView = null;
    target.cbAllSelect = null;
    target.btnDelete = null;
    target.btnUpperShelf = null;
    target.btnLowerShelf = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
