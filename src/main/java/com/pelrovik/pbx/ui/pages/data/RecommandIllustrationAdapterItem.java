/*
 * Holds a pair of HomePageIllustrationInfo values in two public fields, item1 and item2, with no
 * behavior.
 */
package com.pelrovik.pbx.ui.pages.data;

import com.pelrovik.pbx.ns.dataobject.model.HomePageIllustrationInfo;

public class RecommandIllustrationAdapterItem {
    public HomePageIllustrationInfo item1;
    public HomePageIllustrationInfo item2;
}
