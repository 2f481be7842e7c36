/*
 * Declares a single no-argument callback, updateLoginStatus, for implementers to provide.
 */
package com.pelrovik.pbx.ui.common;

public interface LoginStatus {
    public void updateLoginStatus();
}
