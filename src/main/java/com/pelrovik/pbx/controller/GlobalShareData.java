/*
 * Holds one mutable list of home-page banner items behind a plain getter and setter; the setter
 * stores the caller's list by reference and does not copy it.
 */
package com.pelrovik.pbx.controller;

import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;

import java.util.List;

public class GlobalShareData {

    /**
     * 主页轮播条目
     */
    List<HomePageInfo.BannerDataItem> banners;

    public List<HomePageInfo.BannerDataItem> getBanners() {
        return banners;
    }

    public void setBanners(List<HomePageInfo.BannerDataItem> banners) {
        this.banners = banners;
    }
}
