/*
 * Base for the collapsing profile fragments: a subclass supplies the layout and two hooks, and
 * mContext keeps the Context from onAttach, which the Fragment lifecycle calls before
 * onCreateView.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId(), hands the view to initView() and then calls fetchData().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the view itself; container only supplies
        // layout params.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        fetchData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract void fetchData();
}
