/*
 * Maps one mention notification from JSON, holding the mentioning user, the comment text and time,
 * and the work the comment sits under. All fields have getters only. The comment id and the work
 * id are both strings.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment that mentions the reader, with the work it was written under.
 */
public class AtmeMessageObject {

    /**
     * An int read state for this entry; the class gives no setter, so it keeps the value from the
     * JSON.
     */
    @Expose
    @SerializedName("read_status")
    private int read_status;

    @Expose
    @SerializedName("headimg")
    private String headimg;

    @Expose
    @SerializedName("user_uid")
    private String user_uid;

    @Expose
    @SerializedName("account_authentication")
    private String account_authentication;

    @Expose
    @SerializedName("nick_name")
    private String nick_name;

    /**
     * A raw time string from the server, not parsed here.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * An image of the work the comment was posted under.
     */
    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("work_type_id")
    private int work_type_id;

    /**
     * work_uuid together with work_type_id identifies the work the comment belongs to.
     */
    @Expose
    @SerializedName("work_uuid")
    private String work_uuid;

    /**
     * A String here, while LikedMessageObject maps work_comment_id as an int.
     */
    @Expose
    @SerializedName("work_comment_id")
    private String work_comment_id;

    public int getRead_status() {
        return read_status;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public String getAccount_authentication() {
        return account_authentication;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public String getWork_comment_id() {
        return work_comment_id;
    }
}
