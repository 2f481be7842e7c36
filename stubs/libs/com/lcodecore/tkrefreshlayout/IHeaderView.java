package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Stand-in for TwinklingRefreshLayout's IHeaderView: the header shown above the content while it
 * is pulled down and while it refreshes.
 */
public interface IHeaderView {

    View getView();

    /** The header is being pulled: fraction = shown height / headHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** Refreshing has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing has finished. */
    void reset();
}
