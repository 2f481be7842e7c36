/*
 * Pairs an int feedback_type_id with a name as Gson maps them from JSON. An absent id reads as 0
 * and an absent name as null.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedBackTypeObject {
    @SerializedName("feedback_type_id")
    @Expose
    private int feedback_type_id;
    @SerializedName("name")
    @Expose
    private String name;

    public int getFeedback_type_id() {
        return feedback_type_id;
    }

    public void setFeedback_type_id(int feedback_type_id) {
        this.feedback_type_id = feedback_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
