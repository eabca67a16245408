package com.torledor.OnTheWayShop.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Avatar view: the picture fills the view and is cut to a circle.
 */
public class CircleImageView extends RoundAngleImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        radius = Math.min(w, h) / 2f;
    }
}
