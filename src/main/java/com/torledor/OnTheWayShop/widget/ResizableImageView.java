/*
 * An image view that, once it has a drawable, takes the full width it is offered and derives its
 * height from the drawable's intrinsic proportions. Without a drawable it measures like a normal
 * image view.
 */
package com.torledor.OnTheWayShop.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // height follows the drawable's aspect ratio, rounded up
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 1080 with a 400 by 301 drawable gives 1080 × 301 / 400 =
            // 812.7, which rounds up to 813. The incoming height spec is ignored.
            int height =
                    (int) Math.ceil((float) width *
                            (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
