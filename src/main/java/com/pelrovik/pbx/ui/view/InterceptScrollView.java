/*
 * A horizontal scroll view that records whether it sits at its left edge, its right edge or in
 * between, and that stops ancestors from taking over its touch gestures.
 */
package com.pelrovik.pbx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class InterceptScrollView extends HorizontalScrollView {

    private int mouseDownX;
    private boolean reachToLeft = false;
    private boolean reachToRight = false;


    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 监听滑动
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The maximum scroll is the child's width minus this view's width. A 1500px child in a
        // 1080px view gives 420, so scrollX 0 marks the left edge and 420 or more marks the right
        // edge. A child at index 0 is required.
        int maxWidth = getChildAt(0).getMeasuredWidth() - getMeasuredWidth();
        if (getScrollX() == 0) {//到达最左端
            reachToLeft = true;
            reachToRight = false;
        } else if (getScrollX() >= maxWidth) {//到达最右端
            reachToLeft = false;
            reachToRight = true;
        } else {
            reachToLeft = false;
            reachToRight = false;
        }
    }


    /**
     * 拦截事件，禁止父布局拦截触摸事件
     *
     * @param ev 当前event对象
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This runs on every event that reaches the intercept step, before the superclass decides.
        // It keeps parent views from stealing the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
