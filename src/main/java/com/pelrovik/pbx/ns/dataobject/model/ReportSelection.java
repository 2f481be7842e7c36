/*
 * Maps one report-reason category from JSON: a category name plus its reasons in list. Each
 * ReportItem pairs the numeric id with the display name. Both levels offer getters only.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of report reasons and the reasons in it.
 */
public class ReportSelection {

    @Expose
    @SerializedName("report_type_category_name")
    private String report_type_category_name;

    /**
     * Starts empty, so a category sent without "list" still yields an empty list, not null.
     */
    @Expose
    @SerializedName("list")
    private List<ReportItem> list = new ArrayList<>();

    public String getReport_type_category_name() {
        return report_type_category_name;
    }

    public List<ReportItem> getList() {
        return list;
    }

    /**
     * One selectable reason, holding the numeric id and the name shown for it.
     */
    public static class ReportItem {

        @Expose
        @SerializedName("report_type_id")
        private int report_type_id;

        @Expose
        @SerializedName("report_type_name")
        private String report_type_name;

        public int getReport_type_id() {
            return report_type_id;
        }

        public String getReport_type_name() {
            return report_type_name;
        }
    }
}
