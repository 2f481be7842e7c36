/*
 * Maps one user who liked the reader's content, as sent in the detail list. follow_ship_status is
 * the only field with a setter, so it can change after the JSON is read.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user who liked the reader's content, and whether the reader follows them.
 */
public class LikedMessageDetailPreObject {

    @Expose
    @SerializedName("headimg")
    private String headimg;

    @Expose
    @SerializedName("nick_name")
    private String nick_name;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("user_uid")
    private String user_uid;

    /**
     * An int state, read by the getter and replaced by the setter below.
     */
    @Expose
    @SerializedName("follow_ship_status")
    private int follow_ship_status;

    public String getHeadimg() {
        return headimg;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public int getFollow_ship_status() {
        return follow_ship_status;
    }

    /**
     * The only setter; every other field keeps the value from the JSON.
     */
    public void setFollow_ship_status(int follow_ship_status) {
        this.follow_ship_status = follow_ship_status;
    }
}
