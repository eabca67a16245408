/*
 * Wires MineFragment's thirteen view fields to views found in a given source and routes clicks on
 * the preview row and the fund-manage row to its onViewClicked. bind must run before those fields
 * are read; unbind clears the same thirteen fields to null so the fragment does not keep the views
 * once they are released.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

@SuppressWarnings("ALL")
public class MineFragment$$ViewBinder<T extends MineFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails rather than yielding null when the id is absent from source, and
        // castView fails when the view is not the field's declared type; the quoted text names the
        // field in either failure.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.ll_preview, "field 'llPreview' and method 'onViewClicked'");
        target.llPreview = finder.castView(view, R.id.ll_preview, "field 'llPreview'");
        // Set on the view just stored in llPreview; clicks pass through the debouncing filter and
        // reach onViewClicked with the view, whose id picks the target screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_business_hours, "field 'tvBusinessHours'");
        target.tvBusinessHours = finder.castView(view, R.id.tv_business_hours, "field 'tvBusinessHours'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        // mServe is bound here as a plain view; its adapter and item clicks are set up by the
        // fragment, not by this binder.
        view = finder.findRequiredView(source, R.id.mServe, "field 'mServe'");
        target.mServe = finder.castView(view, R.id.mServe, "field 'mServe'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.ll_fund_manage, "field 'llFundManage' and method 'onViewClicked'");
        target.llFundManage = finder.castView(view, R.id.ll_fund_manage, "field 'llFundManage'");
        // A second click route to the same handler, distinguished there by the ll_fund_manage id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.today_money, "field 'todayMoney'");
        target.todayMoney = finder.castView(view, R.id.today_money, "field 'todayMoney'");
        view = finder.findRequiredView(source, R.id.today_pay, "field 'todayPay'");
        target.todayPay = finder.castView(view, R.id.today_pay, "field 'todayPay'");
        view = finder.findRequiredView(source, R.id.all_money, "field 'allMOney'");
        target.allMOney = finder.castView(view, R.id.all_money, "field 'allMOney'");
        // The field name differs from the id: R.id.refresh fills refreshLayout, which the
        // fragment's onResume and request callbacks drive.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.ivPhoto = null;
        target.llPreview = null;
        target.tvShopName = null;
        target.tvState = null;
        target.tvBusinessHours = null;
        target.tvAddress = null;
        target.mServe = null;
        target.toolbarTitle = null;
        target.llFundManage = null;
        target.todayMoney = null;
        target.todayPay = null;
        target.allMOney = null;
        target.refreshLayout = null;
    }
}
