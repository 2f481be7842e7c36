package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies shown under a comment. The list starts empty and is returned as held, so a reply the
 * user just posted can be added to it.
 */
public class CommentReplyListObject {

    @Expose
    @SerializedName("data")
    private List<CommentReplyObject> data = new ArrayList<>();

    public List<CommentReplyObject> getData() {
        return data;
    }
}
