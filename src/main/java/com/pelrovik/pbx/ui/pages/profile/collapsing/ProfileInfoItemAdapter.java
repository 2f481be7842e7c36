/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.pelrovik.pbx.ui.pages.profile.collapsing;

public class ProfileInfoItemAdapter {
}
