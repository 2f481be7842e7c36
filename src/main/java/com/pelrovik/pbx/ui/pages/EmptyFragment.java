/*
 * Fragment that shows nothing but the fragment_empty layout, serving as a blank page.
 */
package com.pelrovik.pbx.ui.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.common.PBBaseFragment;

/**
 * 空白页
 */
public class EmptyFragment extends PBBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the fragment manager places
        // it in the container.
        return inflater.inflate(R.layout.fragment_empty, null);
    }
}
