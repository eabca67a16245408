/*
 * An ImageView that clips everything it draws to a rounded rectangle the size of the view.
 * Subclasses change radius; CircleImageView sets it to half the shorter side.
 */
package com.torledor.OnTheWayShop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is drawn with rounded corners (8 dp).
 */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path path = new Path();
    protected float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, so at density 3 the radius is 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The path is rebuilt on every draw from the current size, so a resize needs no extra
        // handling.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw confines the picture to the rounded area.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
