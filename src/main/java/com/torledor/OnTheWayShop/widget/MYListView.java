/*
 * A ListView that ignores the height it is given and measures against the largest AT_MOST height.
 * It therefore reports the full height of its rows and can sit inside another scrolling container.
 */
package com.torledor.OnTheWayShop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MYListView extends ListView {

    public MYListView(Context context) {
        super(context);
    }

    public MYListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MYListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MYListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size within the 30 bits a MeasureSpec has left after its
        // two mode bits. The incoming heightMeasureSpec is discarded.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
