// Stand-in for RollViewPager (com.jude:rollviewpager, not served): a banner pager that turns to the
// next page every few seconds, round and round, with a hint view of dots at the bottom marking the
// page shown. The user can swipe it too.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.hintview.HintView;

public class RollPagerView extends FrameLayout {
    private static final int DELAY = 3000;
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HintView hintView;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) hintView.setCurrent(position);
            }
        });
    }

    /** How long turning a page takes, in ms; the pager turns pages at its own pace here. */
    public void setAnimationDurtion(int duration) {
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        if (hintView != null) hintView.initView(adapter.getCount(), 0);
        handler.removeCallbacks(roll);
        handler.postDelayed(roll, DELAY);
    }

    public void setHintView(HintView hintView) {
        if (this.hintView != null) removeView((View) this.hintView);
        this.hintView = hintView;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView((View) hintView, params);
        if (pager.getAdapter() != null) {
            hintView.initView(pager.getAdapter().getCount(), pager.getCurrentItem());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(roll);
    }
}
