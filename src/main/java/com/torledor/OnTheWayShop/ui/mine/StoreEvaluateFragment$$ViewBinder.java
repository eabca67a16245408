/*
 * Wires the evaluate fragment's two lists and refresh layout to views found by id in the inflated
 * layout, and clears them again in unbind so the fragment stops holding the views.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class StoreEvaluateFragment$$ViewBinder<T extends StoreEvaluateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is missing, and castView fails if the view has another
        // type; the quoted field name goes into that error.
        target.recyclerViewTitle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.hot_rc, "field 'recyclerViewTitle'"), R.id.hot_rc, "field 'recyclerViewTitle'");
        target.recyclerViewCommen = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.comemn_rc, "field 'recyclerViewCommen'"), R.id.comemn_rc, "field 'recyclerViewCommen'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerViewTitle = null;
        target.recyclerViewCommen = null;
        target.refreshLayout = null;
    }
}
