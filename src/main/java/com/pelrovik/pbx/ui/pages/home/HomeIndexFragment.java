/*
 * A fragment that only inflates fragment_home_index with a null parent and returns it, holding no
 * state, listeners or data.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.common.PBBaseFragment;

public class HomeIndexFragment extends PBBaseFragment {
    private static final String TAG = "HomeIndexFragment";

    public HomeIndexFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_index, null);

        return root;
    }


}
