/*
 * Holds a pair of HomePageInfo.MotionDataItem values in two public fields, item1 and item2.
 */
package com.pelrovik.pbx.ui.pages.data;

import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;

public class RecommandActionAdapterItem {
    public HomePageInfo.MotionDataItem item1;
    public HomePageInfo.MotionDataItem item2;
}
