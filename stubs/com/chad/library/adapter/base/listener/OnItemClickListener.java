// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members the app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener: reports taps on a quick adapter's rows, except
 * taps on the child views that OnItemChildClickListener reports.
 */
public abstract class OnItemClickListener extends TapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View row, View child, int position) {
        if (child == null) {
            onSimpleItemClick(adapter, row, position);
        }
    }
}
