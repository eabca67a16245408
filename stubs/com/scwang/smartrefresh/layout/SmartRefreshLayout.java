// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served):
// only the members the app calls, plus autoLoadMore, the library's own way to start a load-more
// without a gesture. It lays out a header, its content and a footer in a column; a refresh or a
// load-more calls its listener and shows its state in the header or footer until finished. The
// user starts one by pulling: dragging down when the content is at its top refreshes, dragging up
// when it is at its bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final View header;
    private final View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int[] primaryColorIds;
    private View content;
    private final int touchSlop;
    private float downY;
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = (View) (headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context));
        footer = (View) (footerCreator != null ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context));
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        if (primaryColorIds != null) setPrimaryColorsId(primaryColorIds);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (content != null) {
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            content.setLayoutParams(params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return trackPull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackPull(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (pull > 0) autoRefresh();
            if (pull < 0) autoLoadMore();
        }
        return true;
    }

    /**
     * Follows a drag: pull becomes 1 once it has gone down past the touch slop while the content
     * can't scroll further up, -1 once it has gone up past it while the content can't scroll
     * further down. The layout takes the drag over from its content from then on.
     */
    private boolean trackPull(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) pull = 1;
                else if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) pull = -1;
                break;
        }
        return pull != 0;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        ((ClassicsHeader) header).showState(ClassicsHeader.REFRESH_HEADER_REFRESHING);
        header.setVisibility(VISIBLE);
        // As in the library, the listener runs once the header is out (after this call returns), so a
        // screen may set it just after calling autoRefresh.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refreshing && refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) return false;
        loading = true;
        ((ClassicsFooter) footer).showState(ClassicsFooter.REFRESH_FOOTER_LOADING);
        footer.setVisibility(VISIBLE);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (!noMoreData) footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        ((ClassicsFooter) footer).showState(ClassicsFooter.REFRESH_FOOTER_NOTHING);
        footer.setVisibility(enableLoadMore ? VISIBLE : GONE);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        if (!loading) footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        if (!enabled) footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // a header creator sets the colours before the header and footer exist: kept until they do
        primaryColorIds = colorIds;
        if (header == null || footer == null) return this;
        if (colorIds.length > 0) {
            int background = getContext().getResources().getColor(colorIds[0]);
            header.setBackgroundColor(background);
            footer.setBackgroundColor(background);
        }
        if (colorIds.length > 1) {
            int text = getContext().getResources().getColor(colorIds[1]);
            ((ClassicsHeader) header).setTextColor(text);
            ((ClassicsFooter) footer).setTextColor(text);
        }
        return this;
    }
}
