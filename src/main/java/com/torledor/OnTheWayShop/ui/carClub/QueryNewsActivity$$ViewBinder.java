/*
 * Finds the Html5WebView with id wb_content in the source view, casts it and stores it in the
 * target activity's wbContent field; unbind sets that field back to null.
 */
package com.torledor.OnTheWayShop.ui.carClub;

import android.view.View;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.html.Html5WebView;

public class QueryNewsActivity$$ViewBinder<T extends QueryNewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wb_content, "field 'wbContent'");
        target.wbContent = finder.castView(view, R.id.wb_content, "field 'wbContent'");
    }

    @Override
    public void unbind(T target) {
        target.wbContent = null;
    }
}
