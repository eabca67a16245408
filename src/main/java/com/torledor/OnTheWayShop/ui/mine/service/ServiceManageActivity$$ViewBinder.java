/*
 * Connects a ServiceManageActivity to its layout: bind looks up each view by resource id, casts it
 * to the field's type and stores it on the target, and hooks five of those views to the target's
 * single onViewClicked handler. unbind clears the same ten fields, so the target must be bound
 * before its views are used.
 */
package com.torledor.OnTheWayShop.ui.mine.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class ServiceManageActivity$$ViewBinder<T extends ServiceManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent, so every id used here must exist in the view tree given as source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap on back or a tab
    // header reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSale = finder.castView(finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'"), R.id.tv_sale, "field 'tvSale'");
    // vSale and vWaitShelf are plain View fields, so they need no cast; the activity only toggles
    // their visibility.
    target.vSale = finder.findRequiredView(source, R.id.v_sale, "field 'vSale'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
    target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaitShelf = finder.castView(finder.findRequiredView(source, R.id.tv_wait_shelf, "field 'tvWaitShelf'"), R.id.tv_wait_shelf, "field 'tvWaitShelf'");
    target.vWaitShelf = finder.findRequiredView(source, R.id.v_wait_shelf, "field 'vWaitShelf'");
    view = finder.findRequiredView(source, R.id.ll_wait_shelf, "field 'llWaitShelf' and method 'onViewClicked'");
    target.llWaitShelf = finder.castView(view, R.id.ll_wait_shelf, "field 'llWaitShelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager gets no click listener; its page changes are handled by a listener the activity
    // adds itself.
    target.vpContent = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'"), R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.btn_batch_manage, "field 'btnBatchManage' and method 'onViewClicked'");
    target.btnBatchManage = finder.castView(view, R.id.btn_batch_manage, "field 'btnBatchManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the target's references to its views; after this, any method call
    // on one of these fields through the target throws a NullPointerException.
    target.ivBack = null;
    target.tvSale = null;
    target.vSale = null;
    target.llSale = null;
    target.tvWaitShelf = null;
    target.vWaitShelf = null;
    target.llWaitShelf = null;
    target.ivSearch = null;
    target.vpContent = null;
    target.btnBatchManage = null;
  }
}
