/*
 * Holds a public title and value pair, both set to placeholder text on construction.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

public class ProfileInfoItem {
    public String title;
    public String value;

    public ProfileInfoItem(){
        this.title = "Placeholder-title";
        this.value = "Placeholder-value";
    }
}
