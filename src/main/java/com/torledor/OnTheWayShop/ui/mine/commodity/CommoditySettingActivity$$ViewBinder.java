/*
 * Butter Knife binding for CommoditySettingActivity. bind looks up five views by id into the
 * activity's fields, failing if a required view is missing. It also gives each of five clickable
 * ids a debouncing listener that calls onViewClicked. unbind clears the five view fields but
 * leaves the listeners on the views.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class CommoditySettingActivity$$ViewBinder<T extends CommoditySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvSale = finder.castView(finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'"), R.id.tv_sale, "field 'tvSale'");
    target.vSale = finder.findRequiredView(source, R.id.v_sale, "field 'vSale'");
    target.tvWaitShelf = finder.castView(finder.findRequiredView(source, R.id.tv_wait_shelf, "field 'tvWaitShelf'"), R.id.tv_wait_shelf, "field 'tvWaitShelf'");
    target.vWaitShelf = finder.findRequiredView(source, R.id.v_wait_shelf, "field 'vWaitShelf'");
    target.vpContent = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'"), R.id.vp_content, "field 'vpContent'");
    // These ids must match the cases that onViewClicked handles; an id missing here never reaches
    // it.
    int[] clicked = {R.id.ll_sale, R.id.ll_wait_shelf, R.id.iv_search, R.id.iv_back, R.id.btn_batch_manage};
    for (int id : clicked) {
      finder.<View>findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
    target.tvSale = null;
    target.vSale = null;
    target.tvWaitShelf = null;
    target.vWaitShelf = null;
    target.vpContent = null;
  }
}
