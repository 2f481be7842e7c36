package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The point amounts a user may give, in the order they are offered.
 */
public class PointSelection {

    @Expose
    @SerializedName("point")
    private List<Integer> point = new ArrayList<>();

    public List<Integer> getPoint() {
        return point;
    }
}
