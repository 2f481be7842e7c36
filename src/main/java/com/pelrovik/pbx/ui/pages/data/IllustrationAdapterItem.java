/*
 * Holds up to two illustration objects; an unfilled slot stays null.
 */
package com.pelrovik.pbx.ui.pages.data;

import com.pelrovik.pbx.ns.dataobject.model.search.IllustrationObject;

public class IllustrationAdapterItem {
    public IllustrationObject item1 = null;
    public IllustrationObject item2 = null;
}
