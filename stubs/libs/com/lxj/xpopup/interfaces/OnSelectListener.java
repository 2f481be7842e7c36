package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnSelectListener: called with the list item the user tapped.
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
