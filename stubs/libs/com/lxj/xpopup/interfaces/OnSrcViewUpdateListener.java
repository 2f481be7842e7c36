package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Stand-in for XPopup's OnSrcViewUpdateListener: called when the image viewer turns to another
 * image, so the caller can name that image's view on the page through updateSrcView.
 */
public interface OnSrcViewUpdateListener {

    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
