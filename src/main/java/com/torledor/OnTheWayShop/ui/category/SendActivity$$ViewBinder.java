/*
 * Wires SendActivity's views and click handlers after its layout is set. Seven fields are cast
 * from required views, and three views get click listeners. ll_select and btn_send both route to
 * onViewClicked, which tells them apart by view id, while saomiao calls saoMiao and has no field.
 * unbind clears only the fields and leaves the listeners on the views.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SendActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.category.SendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_express_delivery, "field 'tvExpressDelivery'");
    target.tvExpressDelivery = finder.castView(view, R.id.tv_express_delivery, "field 'tvExpressDelivery'");
    // The description names both the field and the method because one lookup serves both; if the
    // id is missing, the failure message carries this text.
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    // DebouncingOnClickListener drops clicks that arrive before its next posted frame re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mCommodityView, "field 'mCommodityView'");
    target.mCommodityView = finder.castView(view, R.id.mCommodityView, "field 'mCommodityView'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // The send button gets the same debounce, so one double tap does not submit the shipment
    // request twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // saomiao is looked up only for its click handler, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.saomiao, "method 'saoMiao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.saoMiao();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.etAddress = null;
    target.tvExpressDelivery = null;
    target.llSelect = null;
    target.mCommodityView = null;
    target.btnSend = null;
  }
}
