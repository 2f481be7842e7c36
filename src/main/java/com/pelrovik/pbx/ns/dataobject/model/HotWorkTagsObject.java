/*
 * Holds one tag record decoded by Gson: an int id, a name and an int usage count, each bound to
 * the JSON key given in its SerializedName.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotWorkTagsObject {
    @Expose
    @SerializedName(value = "work_tag_id")
    private int work_tag_id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    /**
     * Stays 0 when the key is absent, the same as a tag that is present but never used.
     */
    @Expose
    @SerializedName(value = "used_count")
    private int used_count;

    public int getWork_tag_id() {
        return work_tag_id;
    }

    public void setWork_tag_id(int work_tag_id) {
        this.work_tag_id = work_tag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUsed_count() {
        return used_count;
    }

    public void setUsed_count(int used_count) {
        this.used_count = used_count;
    }
}
