/*
 * Declares one callback receiving home page info, plus the base view callbacks.
 */
package com.pelrovik.pbx.controller.home;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;

public interface IModelRecommandView extends IViewBase {

    void setData(HomePageInfo allBannerInfo);
}
