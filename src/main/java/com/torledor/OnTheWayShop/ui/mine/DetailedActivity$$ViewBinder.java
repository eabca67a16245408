/*
 * Binds the income and expense tabs, the list, the refresh layout and the empty view of the
 * details screen into the target activity's fields. It also wires both tab containers to the
 * activity's onViewClicked handler. unbind clears the same nine fields afterwards.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class DetailedActivity$$ViewBinder<T extends DetailedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // vIncome is declared as a plain View, so the found view is stored without castView.
        view = (View) finder.findRequiredView(source, R.id.v_income, "field 'vIncome'");
        target.vIncome = view;
        // The description names both the field and the click method, so a missing id reports both
        // bindings in its error.
        view = (View) finder.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
        target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap on a tab triggers one reload; the clicked view is passed on so onViewClicked can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.v_expend, "field 'vExpend'");
        target.vExpend = view;
        view = (View) finder.findRequiredView(source, R.id.ll_expend, "field 'llExpend' and method 'onViewClicked'");
        target.llExpend = finder.castView(view, R.id.ll_expend, "field 'llExpend'");
        // Same handler as the income tab; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.mDetailsView, "field 'mDetailsView'");
        target.mDetailsView = finder.castView(view, R.id.mDetailsView, "field 'mDetailsView'");
        view = (View) finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
        target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
        view = (View) finder.findRequiredView(source, R.id.tv_expend, "field 'tvExpend'");
        target.tvExpend = finder.castView(view, R.id.tv_expend, "field 'tvExpend'");
        // The field name refreshLayout differs from the id refresh; the error description uses the
        // field name.
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
        target.item_empty_view = view;
    }

    /**
     * Clearing the fields leaves the click listeners set in bind attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.vIncome = null;
        target.llIncome = null;
        target.vExpend = null;
        target.llExpend = null;
        target.mDetailsView = null;
        target.tvIncome = null;
        target.tvExpend = null;
        target.refreshLayout = null;
        target.item_empty_view = null;
    }
}
