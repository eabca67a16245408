/*
 * Connects the views of the search-result screen to fields of a SearchResultActivity. bind looks
 * up each view in the source by its id, casts it to the field's type and assigns it, and unbind
 * sets the same five fields back to null. The back-button view also gets a click listener that
 * forwards to the activity's onViewClicked.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class SearchResultActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.commodity.SearchResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is absent from the
        // source, so every id bound here must exist in the inflated layout.
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
        target.rvResult = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_result, "field 'rvResult'"), R.id.rv_result, "field 'rvResult'");
        target.item_empty_view = (View) finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener filters repeated clicks that arrive together, so a burst of
        // taps on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener that bind set on the back view
        // stays attached to that view.
        target.refreshLayout = null;
        target.rvResult = null;
        target.item_empty_view = null;
        target.ivBack = null;
        target.etSearch = null;
    }
}
