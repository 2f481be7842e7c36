package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/**
 * Stand-in for XPopup's XPopupImageLoader: loads one image of the image viewer into its view.
 */
public interface XPopupImageLoader {

    void loadImage(int position, Object url, ImageView imageView);
}
