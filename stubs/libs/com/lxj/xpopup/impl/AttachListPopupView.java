package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's AttachListPopupView: the same item list as BottomListPopupView, without a
 * title, in a dialog placed just below the watched view (centred when no view is watched).
 */
public class AttachListPopupView extends BottomListPopupView {

    private final View atView;

    public AttachListPopupView(Context context, View atView, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context, null, data, iconIds, selectListener);
        this.atView = atView;
    }

    @Override
    protected void placeWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (atView == null) {
            return;
        }
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP | Gravity.START;
        attributes.x = location[0];
        attributes.y = location[1] + atView.getHeight();
        window.setAttributes(attributes);
    }

    @Override
    protected int rowGravity() {
        return Gravity.START | Gravity.CENTER_VERTICAL;
    }
}
