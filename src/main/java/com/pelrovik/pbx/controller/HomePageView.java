/*
 * Declares a callback that receives the latest-info object, on top of the base view callbacks.
 */
package com.pelrovik.pbx.controller;

import com.pelrovik.pbx.ns.dataobject.model.msg.LatestInfoObject;

public interface HomePageView extends IViewBase{

    void setLatestInfo(LatestInfoObject data);
}
