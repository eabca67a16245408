/*
 * Connects StorePreviewActivity's view fields to the inflated layout. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on target. For seven of the
 * thirteen views it also attaches a click listener that forwards to target.onViewClicked. unbind
 * undoes only the field assignments, setting all thirteen fields back to null and leaving the
 * listeners on the views.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class StorePreviewActivity$$ViewBinder<T extends StorePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup, so the view that was cast into a field is the same
    // one that receives the click listener.
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from
    // source, so a layout lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName needs no listener, so its lookup and cast are done in a single expression without the
    // shared view variable.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_navigation, "field 'btnNavigation' and method 'onViewClicked'");
    target.btnNavigation = finder.castView(view, R.id.btn_navigation, "field 'btnNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three tab labels all route to the same handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_theme_business, "field 'tvThemeBusiness' and method 'onViewClicked'");
    target.tvThemeBusiness = finder.castView(view, R.id.tv_theme_business, "field 'tvThemeBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_evaluation, "field 'tvStoreEvaluation' and method 'onViewClicked'");
    target.tvStoreEvaluation = finder.castView(view, R.id.tv_store_evaluation, "field 'tvStoreEvaluation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_profile, "field 'tvBusinessProfile' and method 'onViewClicked'");
    target.tvBusinessProfile = finder.castView(view, R.id.tv_business_profile, "field 'tvBusinessProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and receive no listener here.
    target.mFragmentContainer = finder.castView(finder.findRequiredView(source, R.id.mFragmentContainer, "field 'mFragmentContainer'"), R.id.mFragmentContainer, "field 'mFragmentContainer'");
    target.shopLogo = finder.castView(finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'"), R.id.shop_logo, "field 'shopLogo'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
    target.tvRatingBar = finder.castView(finder.findRequiredView(source, R.id.tv_rating_bar, "field 'tvRatingBar'"), R.id.tv_rating_bar, "field 'tvRatingBar'");
    target.rvActivity = finder.castView(finder.findRequiredView(source, R.id.rv_activity, "field 'rvActivity'"), R.id.rv_activity, "field 'rvActivity'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound reference so target no longer holds the views. The views keep their
    // listeners, which still point at target.
    target.ivBack = null;
    target.llSearch = null;
    target.tvName = null;
    target.tvCollection = null;
    target.btnNavigation = null;
    target.tvThemeBusiness = null;
    target.tvStoreEvaluation = null;
    target.tvBusinessProfile = null;
    target.mFragmentContainer = null;
    target.shopLogo = null;
    target.ratingBar = null;
    target.tvRatingBar = null;
    target.rvActivity = null;
  }
}
