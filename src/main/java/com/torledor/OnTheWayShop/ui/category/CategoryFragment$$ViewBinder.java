/*
 * Wires CategoryFragment's layout views into its fields and sends taps on four containers to its
 * onViewClicked handler, then clears those fields again in unbind. bind looks up each id in source
 * through the finder and casts where the field type needs it. Each clickable container gets a
 * DebouncingOnClickListener, so rapid repeat taps collapse into one. The local view variable is
 * reused for each clickable container, so every listener is attached right after its own field is
 * assigned.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class CategoryFragment$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.category.CategoryFragment> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports if this id is missing from source, naming
    // both the field and the method that need it.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContinue = finder.castView(finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue'"), R.id.tv_continue, "field 'tvContinue'");
    // vContinu is declared as a plain View, so it is assigned without a cast.
    target.vContinu = finder.findRequiredView(source, R.id.v_continu, "field 'vContinu'");
    view = finder.findRequiredView(source, R.id.ll_continue, "field 'llContinue' and method 'onViewClicked'");
    target.llContinue = finder.castView(view, R.id.ll_continue, "field 'llContinue'");
    // All four listeners forward to the same onViewClicked, which tells the tabs apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComplete = finder.castView(finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'"), R.id.tv_complete, "field 'tvComplete'");
    target.vComplete = finder.findRequiredView(source, R.id.v_complete, "field 'vComplete'");
    view = finder.findRequiredView(source, R.id.ll_complete, "field 'llComplete' and method 'onViewClicked'");
    target.llComplete = finder.castView(view, R.id.ll_complete, "field 'llComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClosed = finder.castView(finder.findRequiredView(source, R.id.tv_closed, "field 'tvClosed'"), R.id.tv_closed, "field 'tvClosed'");
    target.vClosed = finder.findRequiredView(source, R.id.v_closed, "field 'vClosed'");
    view = finder.findRequiredView(source, R.id.ll_closed, "field 'llClosed' and method 'onViewClicked'");
    target.llClosed = finder.castView(view, R.id.ll_closed, "field 'llClosed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFragmentContainer = finder.castView(finder.findRequiredView(source, R.id.mFragmentContainer, "field 'mFragmentContainer'"), R.id.mFragmentContainer, "field 'mFragmentContainer'");
  }

  /**
   * Nulls every field that bind assigned, so the target stops holding the views; the click
   * listeners remain set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llSearch = null;
    target.tvContinue = null;
    target.vContinu = null;
    target.llContinue = null;
    target.tvComplete = null;
    target.vComplete = null;
    target.llComplete = null;
    target.tvClosed = null;
    target.vClosed = null;
    target.llClosed = null;
    target.mFragmentContainer = null;
  }
}
