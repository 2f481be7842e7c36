package com.pelrovik.pbx.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Pull-to-refresh header: a ring that grows while the list is pulled down and spins while the
 * refresh runs.
 */
public class MyProgressLayout extends FrameLayout implements IHeaderView {

    private CircularProgressDrawable progressDrawable;

    public MyProgressLayout(Context context) {
        super(context);
        progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStyle(CircularProgressDrawable.DEFAULT);

        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(progressDrawable);
        // The DEFAULT style is sized for a 40dp view, as in SwipeRefreshLayout.
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        addView(imageView, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * The spinning ring cycles through the given colors.
     */
    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        progressDrawable.setColorSchemeColors(colors);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * fraction is the pull distance over headHeight. The ring is fully drawn at 1 and stops
     * growing beyond it.
     */
    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        progressDrawable.setStartEndTrim(0f, 0.8f * Math.min(1f, fraction));
        progressDrawable.setProgressRotation(0.5f * fraction);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        progressDrawable.start();
    }

    @Override
    public void reset() {
        progressDrawable.stop();
        progressDrawable.setStartEndTrim(0f, 0f);
    }
}
