// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): shared base of the touch listeners below.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches the touches a RecyclerView passes to its item-touch listeners without taking them, and
 * reports a tap (down and up close together on the same row) with the row, its position and the
 * registered child view (see {@link BaseViewHolder#addOnClickListener}) under the tap, if any.
 */
abstract class TapListener implements RecyclerView.OnItemTouchListener {
    private float downX, downY;
    private View downRow;

    abstract void onTap(BaseQuickAdapter adapter, View row, View child, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            downRow = rv.findChildViewUnder(downX, downY);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && downRow != null) {
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            View row = rv.findChildViewUnder(e.getX(), e.getY());
            int position = rv.getChildAdapterPosition(downRow);
            if (row == downRow && Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop
                    && position != RecyclerView.NO_POSITION && rv.getAdapter() instanceof BaseQuickAdapter) {
                onTap((BaseQuickAdapter) rv.getAdapter(), row, childUnder(rv, row, e.getX(), e.getY()), position);
            }
            downRow = null;
        } else if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            downRow = null;
        }
        return false;
    }

    private static View childUnder(RecyclerView rv, View row, float x, float y) {
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(row);
        for (int id : holder.getChildClickIds()) {
            View child = holder.getView(id);
            Rect bounds = new Rect();
            child.getDrawingRect(bounds);
            rv.offsetDescendantRectToMyCoords(child, bounds);
            if (child.isShown() && bounds.contains((int) x, (int) y)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
