/*
 * Binds the single RecyclerView of a QueryLogisticsActivity. bind finds the required view with id
 * mLogisticsView in the source and casts it into the mLogisticsView field, and unbind sets that
 * field back to null.
 */
package com.torledor.OnTheWayShop.ui.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

public class QueryLogisticsActivity$$ViewBinder<T extends QueryLogisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mLogisticsView, "field 'mLogisticsView'");
        target.mLogisticsView = finder.castView(view, R.id.mLogisticsView, "field 'mLogisticsView'");
    }

    @Override
    public void unbind(T target) {
        target.mLogisticsView = null;
    }
}
