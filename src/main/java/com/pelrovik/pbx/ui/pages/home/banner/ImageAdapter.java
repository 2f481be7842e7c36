/*
 * Supplies pages to the third-party banner widget: each page is a full-size ImageView held in an
 * ImageHolder, and binding shows the slide's drawable resource.
 */
package com.pelrovik.pbx.ui.pages.home.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<DataBean, ImageHolder> {

    public ImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    /**
     * Empties the held list and refills it from data, then asks the widget to redraw every page.
     */
    public void updateData(List<DataBean> data) {
        //这里的代码自己发挥，实际就是对mDatas的更新，然后调用一下notifyDataSetChanged就行了
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the page's bounds, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }
}
