/*
 * A RecyclerView that changes only the height passed to measurement, so its measured height
 * follows its content instead of the parent's limit.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class DrawRecyclerView extends RecyclerView {

    public DrawRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public DrawRecyclerView(Context context) {
        super(context);
    }

    // Measure with the largest possible AT_MOST height so every item is laid out
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = 0x1fffffff;
        int mExpandSpec = MeasureSpec.makeMeasureSpec(expandSpec, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged.
        super.onMeasure(widthSpec, mExpandSpec);
    }
}
