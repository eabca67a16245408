/*
 * Looks up each view of SelectCommodityActivity by resource id in the given source, casts it to
 * the type of the matching field and stores it on the target. The back button, category row and
 * confirm button also get click listeners that forward to the target's onViewClicked. unbind
 * clears the same eight fields so the activity no longer holds the views.
 */
package com.torledor.OnTheWayShop.ui.mine.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class SelectCommodityActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.coupon.SelectCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a click that arrives before the previous one has been fully
    // handled, so a quick double tap on back or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_classify, "field 'llSelectClassify' and method 'onViewClicked'");
    target.llSelectClassify = (LinearLayout) finder.castView(view, R.id.ll_select_classify, "field 'llSelectClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommodityView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mCommodityView, "field 'mCommodityView'"), R.id.mCommodityView, "field 'mCommodityView'");
    target.cbAllSelect = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect'"), R.id.cb_all_select, "field 'cbAllSelect'");
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    // The empty placeholder field is a plain View, so it is stored without a cast.
    target.item_empty_view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.ivBack = null;
    target.etSearch = null;
    target.llSelectClassify = null;
    target.mCommodityView = null;
    target.cbAllSelect = null;
    target.btnConfirm = null;
    target.refreshLayout = null;
    target.item_empty_view = null;
  }
}
