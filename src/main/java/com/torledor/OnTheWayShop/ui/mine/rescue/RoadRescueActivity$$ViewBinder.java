/*
 * Binds RoadRescueActivity's view fields to views found in the given source, and sends clicks on
 * the back icon and the four tab labels to the activity's onViewClicked. bind looks up each id
 * through the Finder, casts the view and stores it on the target. It also attaches a debouncing
 * click listener to each of the five clickable views. unbind clears the same seven fields so the
 * activity stops holding the views.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class RoadRescueActivity$$ViewBinder<T extends RoadRescueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the back icon calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search box needs no click handler, so it is only looked up and cast.
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_electrify, "field 'tvElectrify' and method 'onViewClicked'");
    target.tvElectrify = finder.castView(view, R.id.tv_electrify, "field 'tvElectrify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trailer, "field 'tvTrailer' and method 'onViewClicked'");
    target.tvTrailer = finder.castView(view, R.id.tv_trailer, "field 'tvTrailer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tire_change, "field 'tvTireChange' and method 'onViewClicked'");
    target.tvTireChange = finder.castView(view, R.id.tv_tire_change, "field 'tvTireChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFragmentContainer = finder.castView(finder.findRequiredView(source, R.id.mFragmentContainer, "field 'mFragmentContainer'"), R.id.mFragmentContainer, "field 'mFragmentContainer'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls exactly the fields that bind set.
    target.ivBack = null;
    target.etSearch = null;
    target.tvAll = null;
    target.tvElectrify = null;
    target.tvTrailer = null;
    target.tvTireChange = null;
    target.mFragmentContainer = null;
  }
}
