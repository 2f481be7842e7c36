package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for XPopup's BasePopupView. Each popup is shown as a real android Dialog, which
 * subclasses build in createDialog().
 */
public abstract class BasePopupView {

    protected final Context context;
    protected Dialog dialog;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
        return this;
    }

    protected void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
