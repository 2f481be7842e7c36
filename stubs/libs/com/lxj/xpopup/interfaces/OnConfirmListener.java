package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnConfirmListener: called when the confirm popup's OK button is tapped.
 */
public interface OnConfirmListener {

    void onConfirm();
}
