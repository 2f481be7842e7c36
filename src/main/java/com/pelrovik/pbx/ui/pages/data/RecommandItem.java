/*
 * Holds a single public name string and has no behavior.
 */
package com.pelrovik.pbx.ui.pages.data;

public class RecommandItem {
    public String name;
}
