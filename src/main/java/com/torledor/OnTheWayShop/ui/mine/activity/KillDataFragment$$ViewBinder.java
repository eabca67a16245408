/*
 * Binds a KillDataFragment's refresh layout, list and empty view by resource id from the source
 * onto its three fields, failing with the quoted field description if any id is missing. unbind
 * nulls the same three fields.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class KillDataFragment$$ViewBinder<T extends KillDataFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.kill_recicle, "field 'recyclerView'"), R.id.kill_recicle, "field 'recyclerView'");
        // The empty view is stored as a plain View, so it needs no cast.
        target.itemEmptyView = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'itemEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.recyclerView = null;
        target.itemEmptyView = null;
    }
}
