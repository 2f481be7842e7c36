/*
 * Read-only wrapper for one int status from JSON. With no setter, only parsing sets it, and a
 * missing key gives 0.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowObject {

    public int getStatus() {
        return status;
    }

    @Expose
    @SerializedName("status")
    private int status;
}
