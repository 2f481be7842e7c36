/*
 * Describes one banner slide and builds fixed sample slide lists from bundled drawables. A slide
 * holds either a drawable resource id or an image URL, depending on which constructor built it,
 * plus a title and a view type; the other image field is left null.
 */
package com.pelrovik.pbx.ui.pages.home.banner;

import com.pelrovik.pbx.R;

import java.util.ArrayList;
import java.util.List;

public class DataBean {
    /**
     * Boxed so it can stay null when the slide is built from a URL.
     */
    public Integer imageRes;
    public String imageUrl;
    public String title;
    public int viewType;

    public DataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Seven slides, banner01 to banner07, each with view type 1 or 3.
     */
    public static List<DataBean> getTestData() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(R.drawable.banner01, "Banner01", 1));
        list.add(new DataBean(R.drawable.banner02, "Banner02", 3));
        list.add(new DataBean(R.drawable.banner03, "Banner03", 3));
        list.add(new DataBean(R.drawable.banner04, "Banner04", 1));
        list.add(new DataBean(R.drawable.banner05, "Banner05", 1));
        list.add(new DataBean(R.drawable.banner06, "Banner06", 3));
        list.add(new DataBean(R.drawable.banner07, "Banner07", 3));
        return list;
    }

    /**
     * Three preview slides: view type 1 for the first and 3 for the other two.
     */
    public static List<DataBean> getPreviewTestData() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(R.drawable.preview01, "Preview01", 1));
        list.add(new DataBean(R.drawable.preview02, "Preview02", 3));
        list.add(new DataBean(R.drawable.preview03, "Preview03", 3));
        return list;
    }

}
