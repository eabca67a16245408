/*
 * Binds the views of the examine list layout to the fields of an ExamineFragment. The two tab
 * labels also get debounced click listeners that forward to onViewClicked. The R.id.refresh view
 * goes into the field named refreshLayout, and the empty placeholder is stored as a plain View
 * without a cast. unbind nulls all five fields.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class ExamineFragment$$ViewBinder<T extends ExamineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both tabs route to the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_wait_examine, "field 'tvWaitExamine' and method 'onViewClicked'");
    target.tvWaitExamine = finder.castView(view, R.id.tv_wait_examine, "field 'tvWaitExamine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_examine, "field 'tvExamine' and method 'onViewClicked'");
    target.tvExamine = finder.castView(view, R.id.tv_examine, "field 'tvExamine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mExamineViwe, "field 'mExamineViwe'");
    target.mExamineViwe = finder.castView(view, R.id.mExamineViwe, "field 'mExamineViwe'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
    // The field type is View, so no castView step is needed here.
    target.item_empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.tvWaitExamine = null;
    target.tvExamine = null;
    target.mExamineViwe = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
