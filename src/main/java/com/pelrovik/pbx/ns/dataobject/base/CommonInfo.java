package com.pelrovik.pbx.ns.dataobject.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: "current_page" counts from 1 and "data" holds the items. The list starts
 * empty and is returned as held, so callers may add to it.
 */
public class CommonInfo<T> {

    @Expose
    @SerializedName("current_page")
    private int current_page;

    @Expose
    @SerializedName("data")
    private List<T> data = new ArrayList<>();

    public int getCurrent_page() {
        return current_page;
    }

    public List<T> getData() {
        return data;
    }
}
