/*
 * Gson model of one country in the region pickers, with getters and setters for its id and name.
 * toString gives only the name, which is the text the picker shows. parent_id can be set but this
 * class has no getter for it.
 */
package com.pelrovik.pbx.ns.dataobject.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country in the region pickers.
 */
public class CountryObject {

    @Expose
    @SerializedName("country_id")
    private int country_id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("parent_id")
    private int parent_id;

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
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
