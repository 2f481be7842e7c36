/*
 * Both its constructor and requestBannerList have empty bodies.
 */
package com.pelrovik.pbx.controller.home;

public class BannerController {
    public BannerController(IBannerFragmentView iBannerFragmentView) {
    }

    public void requestBannerList() {
    }
}
