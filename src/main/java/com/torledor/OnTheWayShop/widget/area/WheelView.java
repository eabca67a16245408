/*
 * A vertical picker made of visibleItems row views that the adapter fills. Each setter calls
 * refresh, which reuses the existing rows and rewrites their text around currentItem. The wheel
 * does not scroll on its own: drags and taps only change currentItem and redraw. setViewAdapter
 * must come before setCurrentItem, which ignores calls while there are no items.
 */
package com.torledor.OnTheWayShop.widget.area;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torledor.OnTheWayShop.widget.area.adapter.AbstractWheelTextAdapter;

/**
 * Vertical wheel: shows visibleItems rows with the current item in the middle. Dragging moves the
 * current item one row per row height, and tapping a row makes it current.
 */
public class WheelView extends LinearLayout {
    /**
     * Rows are only built once this is set; until then refresh does nothing.
     */
    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    private boolean cyclic = false;
    /**
     * downY is where the gesture started and decides whether it was a tap. lastY is the point from
     * which the next whole-row step is measured.
     */
    private float downY, lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        refresh();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        refresh();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A cyclic wheel wraps the index round; otherwise it is held within the items.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // A cyclic wheel wraps with a double modulo so negative indexes land in range: -1 of 12
        // gives ((-1 % 12) + 12) % 12 = 11. Otherwise -1 clamps to 0 and 15 clamps to 11.
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        refresh();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        // Drops surplus rows when visibleItems has shrunk; missing rows are added in the loop
        // below.
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
        int count = adapter.getItemsCount();
        for (int i = 0; i < visibleItems; i++) {
            // Row i shows the item at its offset from the middle row: with 5 rows and currentItem
            // 3, the rows show items 1 to 5. On a non-cyclic wheel, indexes before 0 or past the
            // end reach the adapter, which returns a blank row.
            int index = currentItem - visibleItems / 2 + i;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View old = i < getChildCount() ? getChildAt(i) : null;
            View row = adapter.getItem(index, old, this);
            // Only a newly inflated row is added; a reused row is already in place.
            if (old == null) {
                addView(row);
            }
            // Only the middle row (visibleItems / 2, which is row 2 of 5) is fully opaque.
            row.setAlpha(i == visibleItems / 2 ? 1f : 0.4f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first row's height sets the step size, so all rows are taken to be equally tall. It
        // is 0 before layout, and then moves are ignored.
        int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Stops parents such as a scroll view from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rowHeight > 0) {
                    // Counts whole rows moved since lastY; a finger moving up advances. With rows
                    // 40 px tall, a 95 px move gives 2 steps and lastY moves 80 px, so the
                    // leftover 15 px counts toward the next step.
                    int steps = (int) ((lastY - event.getY()) / rowHeight);
                    if (steps != 0) {
                        lastY -= steps * rowHeight;
                        setCurrentItem(currentItem + steps, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that ends within half a row of where it began counts as a tap. The
                // touched row's offset from the middle is applied: y 10 with 40 px rows on 5 rows
                // is row 0, so the current item moves back 2.
                if (rowHeight > 0 && Math.abs(event.getY() - downY) < rowHeight / 2f) {
                    setCurrentItem(currentItem + (int) (event.getY() / rowHeight) - visibleItems / 2, false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
