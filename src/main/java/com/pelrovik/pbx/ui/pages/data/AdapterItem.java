/*
 * Holds up to two search results; an unfilled slot stays null.
 */
package com.pelrovik.pbx.ui.pages.data;

import com.pelrovik.pbx.ns.dataobject.model.SearchObject;

public class AdapterItem {
    public SearchObject.SearchItem item1 = null;
    public SearchObject.SearchItem item2 = null;
}
