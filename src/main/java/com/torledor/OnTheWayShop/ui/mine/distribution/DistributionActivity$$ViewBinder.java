/*
 * Wires the distribution screen's views from the layout into the activity's fields by id, and
 * sends clicks on the order and staff labels to the activity's onViewClicked. unbind clears the
 * same seven fields, so bind must have run before the activity reads any of them.
 */
package com.torledor.OnTheWayShop.ui.mine.distribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class DistributionActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.distribution.DistributionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    // DebouncingOnClickListener drops a repeat tap that arrives while a click is already being
    // handled, so one tap switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
    target.tvStaff = finder.castView(view, R.id.tv_staff, "field 'tvStaff'");
    // Both labels share one handler, and onViewClicked tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are only assigned to fields and get no click listener.
    view = finder.findRequiredView(source, R.id.ll_distribution, "field 'llDistribution'");
    target.llDistribution = finder.castView(view, R.id.ll_distribution, "field 'llDistribution'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.txt_totalOrder, "field 'txtTotalOrder'");
    target.txtTotalOrder = finder.castView(view, R.id.txt_totalOrder, "field 'txtTotalOrder'");
    view = finder.findRequiredView(source, R.id.txt_totalAmount, "field 'txtTotalAmount'");
    target.txtTotalAmount = finder.castView(view, R.id.txt_totalAmount, "field 'txtTotalAmount'");
    view = finder.findRequiredView(source, R.id.txt_totalCommission, "field 'txtTotalCommission'");
    target.txtTotalCommission = finder.castView(view, R.id.txt_totalCommission, "field 'txtTotalCommission'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released with the layout. Any later use of these
    // fields in the activity would hit null.
    target.tvOrder = null;
    target.tvStaff = null;
    target.llDistribution = null;
    target.vpContent = null;
    target.txtTotalOrder = null;
    target.txtTotalAmount = null;
    target.txtTotalCommission = null;
  }
}
