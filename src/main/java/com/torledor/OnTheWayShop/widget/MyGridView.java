/*
 * A GridView that grows to the full height of its items when its layout height is wrap_content, so
 * it can be nested in a scrolling parent. Any other height measures normally.
 */
package com.torledor.OnTheWayShop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView{
   public MyGridView(Context context) {
       super(context);
   }

   public MyGridView(Context context, AttributeSet attrs) {
       super(context, attrs);
   }

   public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
       super(context, attrs, defStyleAttr);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       // getLayoutParams must be non-null by the time this is measured. Integer.MAX_VALUE >> 2 is
       // the largest size that fits beside the two mode bits of a MeasureSpec.
       if(getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT){
           super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
       }else {
           super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       }

   }
}
