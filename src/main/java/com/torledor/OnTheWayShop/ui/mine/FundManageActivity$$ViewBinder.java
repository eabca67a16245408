/*
 * Wires FundManageActivity's view fields to the views of a given source and sends clicks on two of
 * them to its onViewClicked. bind looks up each id in source, casts the view to the field's type
 * and stores it on target. unbind later sets the same ten fields to null, so bind must run before
 * the fields are read, and unbind once the views are released.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

@SuppressWarnings("ALL")
public class FundManageActivity$$ViewBinder<T extends FundManageActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the quoted
        // text names the field in that failure message; castView fails the same way when the view
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'");
        target.tvAccountBalance = finder.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'");
        view = finder.findRequiredView(source, R.id.tv_detailed, "field 'tvDetailed' and method 'onViewClicked'");
        target.tvDetailed = finder.castView(view, R.id.tv_detailed, "field 'tvDetailed'");
        // The listener goes on the same view just cast into tvDetailed; the
        // DebouncingOnClickListener filters a burst of repeated clicks before doClick forwards the
        // view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.btn_withdraw_cash, "field 'btnWithdrawCash' and method 'onViewClicked'");
        target.btnWithdrawCash = finder.castView(view, R.id.btn_withdraw_cash, "field 'btnWithdrawCash'");
        // Same forwarding for btnWithdrawCash, so both clicks share one handler and are told apart
        // only by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
        target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
        view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
        target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
        view = finder.findRequiredView(source, R.id.tv_compute, "field 'tvCompute'");
        target.tvCompute = finder.castView(view, R.id.tv_compute, "field 'tvCompute'");
        view = finder.findRequiredView(source, R.id.ll_compute, "field 'llCompute'");
        target.llCompute = finder.castView(view, R.id.ll_compute, "field 'llCompute'");
        view = finder.findRequiredView(source, R.id.tv_cumulative, "field 'tvCumulative'");
        target.tvCumulative = finder.castView(view, R.id.tv_cumulative, "field 'tvCumulative'");
        view = finder.findRequiredView(source, R.id.ll_cumulative, "field 'llCumulative'");
        target.llCumulative = finder.castView(view, R.id.ll_cumulative, "field 'llCumulative'");
    }

    @Override
    public void unbind(T target) {
        target.tvAccountBalance = null;
        target.tvDetailed = null;
        target.tvBalance = null;
        target.btnWithdrawCash = null;
        target.tvIncome = null;
        target.llIncome = null;
        target.tvCompute = null;
        target.llCompute = null;
        target.tvCumulative = null;
        target.llCumulative = null;
    }
}
