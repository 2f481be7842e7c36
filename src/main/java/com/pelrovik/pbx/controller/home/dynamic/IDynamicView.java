/*
 * Callbacks that DynamicController uses to deliver the social update page and the most-visiting
 * users list.
 */
package com.pelrovik.pbx.controller.home.dynamic;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.dynamic.DynamicVisitObject;

import java.util.List;

public interface IDynamicView extends IViewBase {

    /**
     * isLoadMore is true when the page number is above 1.
     */
    void setDynamicData(DynamicPageInfo dynamicPageInfo, boolean isLoadMore);

    void setVisitData(List<DynamicVisitObject> visitList);
}
