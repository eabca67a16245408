/*
 * Wires the goods detail layout into the activity. bind finds each id under source, casts it to
 * its field's type and stores it on the target, and attaches click handlers that all forward to
 * the target's onViewClicked. unbind clears the same fields so the activity stops holding the
 * views. bind needs the layout to exist under source, because every lookup is required.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * The bound on T lets the binder write the package-visible fields of GoodsDetailActivity, or of
 * any subclass, directly.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click handler attaches to the view found just
    // before it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the field or method in that error. A layout missing any of these ids therefore fails
    // at bind time rather than later.
    view = finder.findRequiredView(source, R.id.rcy_coupon, "field 'rcyCoupon'");
    // castView converts to the type of the field being assigned, here rcyCoupon's type. A layout
    // element of another type fails here with the same description.
    target.rcyCoupon = finder.castView(view, R.id.rcy_coupon, "field 'rcyCoupon'");
    view = finder.findRequiredView(source, R.id.btn_coupon, "field 'btnCoupon' and method 'onViewClicked'");
    target.btnCoupon = finder.castView(view, R.id.btn_coupon, "field 'btnCoupon'");
    // DebouncingOnClickListener drops a click that arrives before it has re-armed after the
    // previous one, so a fast double tap reaches onViewClicked once. The same pattern repeats for
    // buy, collect, cart, the spec row and the nearby-store row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked tells these views apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.stl_goods, "field 'stlGoods'");
    target.stlGoods = finder.castView(view, R.id.stl_goods, "field 'stlGoods'");
    view = finder.findRequiredView(source, R.id.vp_goods, "field 'vpGoods'");
    target.vpGoods = finder.castView(view, R.id.vp_goods, "field 'vpGoods'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.pb_num, "field 'pbNum'");
    target.pbNum = finder.castView(view, R.id.pb_num, "field 'pbNum'");
    view = finder.findRequiredView(source, R.id.txt_sales, "field 'txtSales'");
    target.txtSales = finder.castView(view, R.id.txt_sales, "field 'txtSales'");
    view = finder.findRequiredView(source, R.id.rl_spike, "field 'rlSpike'");
    target.rlSpike = finder.castView(view, R.id.rl_spike, "field 'rlSpike'");
    view = finder.findRequiredView(source, R.id.txt_sales_1, "field 'txtSales1'");
    target.txtSales1 = finder.castView(view, R.id.txt_sales_1, "field 'txtSales1'");
    view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart'");
    target.btnAddCart = finder.castView(view, R.id.btn_add_cart, "field 'btnAddCart'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_salesPrice, "field 'txtSalesPrice'");
    target.txtSalesPrice = finder.castView(view, R.id.txt_salesPrice, "field 'txtSalesPrice'");
    view = finder.findRequiredView(source, R.id.txt_linePrice, "field 'txtLinePrice'");
    target.txtLinePrice = finder.castView(view, R.id.txt_linePrice, "field 'txtLinePrice'");
    view = finder.findRequiredView(source, R.id.img_collected, "field 'imgCollected' and method 'onViewClicked'");
    target.imgCollected = finder.castView(view, R.id.img_collected, "field 'imgCollected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_goodsName, "field 'txtGoodsName'");
    target.txtGoodsName = finder.castView(view, R.id.txt_goodsName, "field 'txtGoodsName'");
    view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vp_banner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.txt_num, "field 'txtNum'");
    target.txtNum = finder.castView(view, R.id.txt_num, "field 'txtNum'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.rl_norm, "field 'linearLayout' and method 'onViewClicked'");
    // The rl_norm element lands in the field named linearLayout, so code that reads that field
    // gets this row.
    target.linearLayout = finder.castView(view, R.id.rl_norm, "field 'linearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This element gets a click handler but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_nearstore, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are dropped here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.rcyCoupon = null;
    target.btnCoupon = null;
    target.imgRight = null;
    target.stlGoods = null;
    target.vpGoods = null;
    target.llBottom = null;
    target.pbNum = null;
    target.txtSales = null;
    target.rlSpike = null;
    target.txtSales1 = null;
    target.btnAddCart = null;
    target.btnBuy = null;
    target.txtSalesPrice = null;
    target.txtLinePrice = null;
    target.imgCollected = null;
    target.txtGoodsName = null;
    target.llCart = null;
    target.vpBanner = null;
    target.txtNum = null;
    target.rlBanner = null;
    target.linearLayout = null;
  }
}
