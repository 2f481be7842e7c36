package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for TwinklingRefreshLayout: a FrameLayout around one content view (its child in XML)
 * with a header above it. Pulling the content down from its top edge shows the header and moves
 * the content along (half the finger's distance, at most MAX_HEAD_HEIGHT_DP); letting go past
 * HEAD_HEIGHT_DP starts refreshing: the header stays at that height, gets startAnim, and the
 * listener's onRefresh is called. finishRefreshing() hides the header and calls its reset().
 * Pulling up from the bottom edge past HEAD_HEIGHT_DP calls onLoadMore when load-more is enabled.
 * With over-scroll enabled the content also follows the finger where refresh or load-more is off,
 * and springs back. With float refresh the header is drawn over the content, which stays put.
 * Positions change at once, without animation.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final int HEAD_HEIGHT_DP = 70;
    private static final int MAX_HEAD_HEIGHT_DP = 140;

    private final float headHeight;
    private final float maxHeadHeight;
    private final int touchSlop;
    private final FrameLayout headerLayout;
    private View contentView;
    private IHeaderView headerView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private boolean refreshing;
    // 1 while pulling down, -1 while pulling up, 0 otherwise
    private int dragDirection;
    private float dragStartY;
    private float pulled;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headHeight = HEAD_HEIGHT_DP * density;
        maxHeadHeight = MAX_HEAD_HEIGHT_DP * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new FrameLayout(context);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerLayout) {
                contentView = getChildAt(i);
                break;
            }
        }
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
        if (floatRefresh) {
            headerLayout.bringToFront();
        }
    }

    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
        headerLayout.removeAllViews();
        headerLayout.addView(headerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Starts refreshing as a long enough pull does. */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        moveTo(headHeight);
        if (headerView != null) {
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        moveTo(0);
        if (headerView != null) {
            headerView.reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsDrag(ev) || dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startsDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startsDrag(ev)) {
                    return true;
                }
                float distance = Math.min((ev.getY() - dragStartY) * dragDirection / 2, maxHeadHeight);
                moveTo(Math.max(distance, 0) * dragDirection);
                if (dragDirection == 1 && enableRefresh && headerView != null) {
                    headerView.onPullingDown(pulled / headHeight, maxHeadHeight, headHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Tracks the gesture; true once it has become a pull this layout handles. */
    private boolean startsDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragDirection = 0;
            dragStartY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || dragDirection != 0 || refreshing || contentView == null) {
            return false;
        }
        float dy = ev.getY() - dragStartY;
        if (dy > touchSlop && (enableRefresh || enableOverScroll) && !contentView.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && (enableLoadmore || enableOverScroll) && !contentView.canScrollVertically(1)) {
            dragDirection = -1;
        } else {
            return false;
        }
        dragStartY = ev.getY();
        return true;
    }

    private void release() {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction == 0) {
            return;
        }
        if (direction == 1 && enableRefresh && pulled >= headHeight) {
            startRefresh();
            return;
        }
        boolean loadMore = direction == -1 && enableLoadmore && -pulled >= headHeight;
        moveTo(0);
        if (loadMore && listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void moveTo(float distance) {
        pulled = distance;
        headerLayout.getLayoutParams().height = (int) Math.max(distance, 0);
        headerLayout.requestLayout();
        if (contentView != null) {
            contentView.setTranslationY(floatRefresh && distance > 0 ? 0 : distance);
        }
    }
}
