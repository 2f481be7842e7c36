package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking shown on the home page: "total" counts all ranked works, "data" holds those sent.
 */
public class HomeRankList {

    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("data")
    private List<HomeRankListItem> data = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<HomeRankListItem> getData() {
        return data;
    }

    /**
     * A ranked work has the same keys as a home-page model item; work_type_id tells models (1) from
     * motions (2).
     */
    public static class HomeRankListItem extends HomePageInfo.ModelDataItem {
    }
}
