/*
 * Connects a GoodsCommentFragment to its inflated layout. bind finds each view by resource id in
 * the source, casts it, and stores it in the fragment's package-visible fields. The four text
 * views also get a click listener that forwards to the fragment's check method. unbind clears the
 * same six fields, so bind must run before the fragment reads them.
 */
package com.torledor.OnTheWayShop.ui.mine.commodity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class GoodsCommentFragment$$ViewBinder<T extends GoodsCommentFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error. The one view serves both as the text1 field and as the click
        // target.
        view = (View) finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'check'");
        target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
        // A debouncing listener drops a tap that arrives while an earlier one is still being
        // handled. This keeps rapid taps from calling check, and so getData, more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.check(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text2, "field 'text2' and method 'check'");
        target.text2 = (TextView) finder.castView(view, R.id.text2, "field 'text2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.check(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text3, "field 'text3' and method 'check'");
        target.text3 = (TextView) finder.castView(view, R.id.text3, "field 'text3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.check(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text4, "field 'text4' and method 'check'");
        target.text4 = (TextView) finder.castView(view, R.id.text4, "field 'text4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.check(view);
            }
        });
        // The list and the refresh container only need lookup, not click handling. The field
        // refreshLayout maps to the id refresh, not to an id of the same name.
        target.recyclerView = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh,
                "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the fragment from holding views from a layout that has been
        // destroyed.
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
