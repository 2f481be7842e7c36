/*
 * Holds up to two OtherObject values; an unfilled slot stays null.
 */
package com.pelrovik.pbx.ui.pages.data;

import com.pelrovik.pbx.ns.dataobject.model.OtherObject;

public class OtherAdapterItem {
    public OtherObject item1 = null;
    public OtherObject item2 = null;
}
