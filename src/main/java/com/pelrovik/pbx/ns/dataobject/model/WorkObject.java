/*
 * Holds one page of a paginated JSON list of works as Gson reads it: page numbers, item positions,
 * the page size, the total and page URLs sit beside the data array of MoreWorkItem entries.
 * Nothing here computes or checks paging values; a missing key leaves ints 0, strings null and
 * data an empty list.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorkObject {
    @SerializedName("current_page")
    @Expose
    private int current_page;


    /**
     * Starts empty, but an explicit JSON null makes Gson set it to null.
     */
    @SerializedName("data")
    @Expose
    private List<MoreWorkItem> data = new ArrayList<>();

    @SerializedName("first_page_url")
    @Expose
    private String first_page_url;
    /**
     * Primitive, so a JSON null here leaves 0, the same as a missing key.
     */
    @SerializedName("from")
    @Expose
    private int from;
    @SerializedName("last_page")
    @Expose
    private int last_page;
    @SerializedName("last_page_url")
    @Expose
    private String last_page_url;
    @SerializedName("next_page_url")
    @Expose
    private String next_page_url;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("per_page")
    @Expose
    private int per_page;
    @SerializedName("prev_page_url")
    @Expose
    private String prev_page_url;
    @SerializedName("to")
    @Expose
    private int to;
    @SerializedName("total")
    @Expose
    private int total;


    /**
     * Summary of one listed work; unlike WorkItemDetail it carries user_id as an int rather than
     * the user_uid string.
     */
    public static class MoreWorkItem {
        @SerializedName("work_id")
        @Expose
        private int work_id;

        @SerializedName("work_type_id")
        @Expose
        private int work_type_id;


        @SerializedName("user_id")
        @Expose
        private int user_id;



        @SerializedName("work_uuid")
        @Expose
        private String work_uuid;



        @SerializedName("work_name")
        @Expose
        private String work_name;

        @SerializedName("introduction")
        @Expose
        private String introduction;

        @SerializedName("cover")
        @Expose
        private String cover;


        @SerializedName("created_at")
        @Expose
        private String created_at;

        @SerializedName("nick_name")
        @Expose
        private String nick_name;

    }
}
