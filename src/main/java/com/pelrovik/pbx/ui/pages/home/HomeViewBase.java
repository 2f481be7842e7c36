/*
 * Base for the subviews HomeFragment switches between: each keeps the fragment and layout it was
 * built with, sets rootView itself, and implements init, data request and login-change handling.
 */
package com.pelrovik.pbx.ui.pages.home;

import android.view.View;

public abstract class HomeViewBase {

    protected View rootView;

    protected View parentView;
    protected HomeFragment parentFragment;


    public HomeViewBase(HomeFragment fragment, View view) {
        parentFragment = fragment;
        parentView = view;
    }

    public abstract void init();
    public abstract void requestInitData();

    public View getRootView() {
        return rootView;
    }

    public void onResume(){}
    public void onPause(){}
    public void onDestroy(){}
    public void onStop(){}

    /**
     * Login / Logout
     */
    public abstract void mainPageTabLoginChanged();

}
