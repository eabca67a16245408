/*
 * Looks up the notice screen's list, pull-to-refresh container and empty-state view in a source
 * view and stores them on the target fragment. Unbind nulls the same three fields so the fragment
 * keeps no views afterwards.
 */
package com.torledor.OnTheWayShop.ui.carClub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torledor.OnTheWayShop.R;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mNoticeList, "field 'mNoticeList'");
        target.mNoticeList = finder.castView(view, R.id.mNoticeList, "field 'mNoticeList'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
        // The empty view is kept as a plain View, so no cast is done for it.
        view = finder.findRequiredView(source, R.id.item_empty_view, "field 'item_empty_view'");
        target.item_empty_view = view;
    }

    @Override
    public void unbind(T target) {
        target.mNoticeList = null;
        target.refreshLayout = null;
        target.item_empty_view = null;
    }
}
