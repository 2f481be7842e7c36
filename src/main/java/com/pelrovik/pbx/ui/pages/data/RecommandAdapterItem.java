/*
 * Holds a pair of HomePageInfo.ModelDataItem values in public fields item1 and item2.
 */
package com.pelrovik.pbx.ui.pages.data;

import com.pelrovik.pbx.ns.dataobject.model.HomePageInfo;

public class RecommandAdapterItem {
    public HomePageInfo.ModelDataItem item1;
    public HomePageInfo.ModelDataItem item2;
}
