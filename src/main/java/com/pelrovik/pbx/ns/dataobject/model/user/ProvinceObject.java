/*
 * Gson model of one province in the region pickers, with getters and setters for its id and name.
 * parent_id can be set but this class has no getter for it. toString gives only the name, which is
 * the picker's text.
 */
package com.pelrovik.pbx.ns.dataobject.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A province in the region pickers; parent_id is its country.
 */
public class ProvinceObject {

    @Expose
    @SerializedName("province_id")
    private int province_id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("parent_id")
    private int parent_id;

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    // The region picker shows each item's text.
    @Override
    public String toString() {
        // Null when the response had no name and none was set.
        return name;
    }
}
