/*
 * Connects DistriOrderFragment's annotated fields to views in its layout and routes clicks on its
 * two tab labels to onViewClicked. bind looks up each required id in the source, casts the view to
 * the field's type and stores it on the target. unbind clears the same five fields, so the
 * fragment can only use them between the two calls.
 */
package com.torledor.OnTheWayShop.ui.mine.distribution;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class DistriOrderFragment$$ViewBinder<T extends DistriOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a renamed id shows up at bind time rather than as a later null field.
    view = (View) finder.findRequiredView(source, R.id.tv_wait_distribution, "field 'tvWaitDistribution' and method 'onViewClicked'");
    target.tvWaitDistribution = (TextView) finder.castView(view, R.id.tv_wait_distribution, "field 'tvWaitDistribution'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a tab starts
    // one reload instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution' and method 'onViewClicked'");
    target.tvDistribution = (TextView) finder.castView(view, R.id.tv_distribution, "field 'tvDistribution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDistriOrderView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mDistriOrderView, "field 'mDistriOrderView'"), R.id.mDistriOrderView, "field 'mDistriOrderView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    // Kept as a plain View because the fragment only changes its visibility.
    target.item_empty_view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.tvWaitDistribution = null;
    target.tvDistribution = null;
    target.mDistriOrderView = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
