package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Stand-in for XPopup's ImageViewerPopupView: a full-screen dialog that pages through the images,
 * starting at the given position; each page is loaded by the image loader, and tapping an image
 * closes the viewer. Turning to another page calls onSrcViewUpdate, whose updateSrcView names the
 * view showing that image on the page below; its picture stands in while the page still loads.
 */
public class ImageViewerPopupView extends BasePopupView {

    private ImageView srcView;
    private int currentPosition;
    private final List<Object> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private ViewPager pager;

    public ImageViewerPopupView(Context context, ImageView srcView, int currentPosition, List<Object> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.currentPosition = currentPosition;
        this.urls = urls;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected Dialog createDialog() {
        // Holds just the pager: the library's viewer also shows a page indicator and a save button
        // by default.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setTag(position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageLoader.loadImage(position, urls.get(position), imageView);
                if (position == currentPosition) {
                    // The library zooms the viewer open and closed from the source view; this stub
                    // has no such animation and only lends the source view's picture to a page
                    // still loading.
                    showSrcPicture(imageView);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(currentPosition, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                View page = pager.findViewWithTag(position);
                if (page != null) {
                    showSrcPicture((ImageView) page);
                }
            }
        });
        dialog.setContentView(pager);
        return dialog;
    }

    /** Shows the source view's picture on a page whose own image has not arrived yet. */
    private void showSrcPicture(ImageView page) {
        if (page.getDrawable() == null && srcView != null) {
            page.setImageDrawable(srcView.getDrawable());
        }
    }
}
