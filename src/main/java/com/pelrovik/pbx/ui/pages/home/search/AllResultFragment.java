/*
 * Shows the all-results search page by inflating its fixed layout with no parent, holding no state
 * and wiring no listeners or data.
 */
package com.pelrovik.pbx.ui.pages.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovik.pbx.R;
import com.pelrovik.pbx.ui.common.PBBaseFragment;

public class AllResultFragment extends PBBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_all, null);
        return v;
    }
}
