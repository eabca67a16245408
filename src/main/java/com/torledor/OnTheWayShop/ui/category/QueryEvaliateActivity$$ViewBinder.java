/*
 * Connects the views of a QueryEvaliateActivity to its fields. bind looks up each required view by
 * id in the source and casts it into the matching field, the comment list into recyclerViewCommen
 * and the refresh layout into refresh. unbind sets both fields back to null.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class QueryEvaliateActivity$$ViewBinder<T extends QueryEvaliateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rc_commen, "field 'recyclerViewCommen'");
        target.recyclerViewCommen = finder.castView(view, R.id.rc_commen, "field 'recyclerViewCommen'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerViewCommen = null;
        target.refresh = null;
    }
}
