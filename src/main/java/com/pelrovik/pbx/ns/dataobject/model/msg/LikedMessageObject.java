/*
 * Maps one grouped like notification from JSON. like_log_type says whether the group belongs to
 * content or to a comment, and the work and comment fields describe that target. details is nested
 * as an object that wraps the liker list in "data". Each Liker holds a user's identity and avatar.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Likes received on one piece of content (like_log_type 1) or one comment (2); "details" lists who
 * liked it.
 */
public class LikedMessageObject {

    /**
     * An int read state with no setter, so it keeps the value sent.
     */
    @Expose
    @SerializedName("read_status")
    private int read_status;

    @Expose
    @SerializedName("work_type_id")
    private int work_type_id;

    @Expose
    @SerializedName("work_uuid")
    private String work_uuid;

    @Expose
    @SerializedName("work_name")
    private String work_name;

    /**
     * An int here, while AtmeMessageObject maps work_comment_id as a String.
     */
    @Expose
    @SerializedName("work_comment_id")
    private int work_comment_id;

    @Expose
    @SerializedName("work_comment_content")
    private String work_comment_content;

    /**
     * With 1 the content fields matter; with 2 work_comment_id and work_comment_content name the
     * liked comment.
     */
    @Expose
    @SerializedName("like_log_type")
    private int like_log_type;

    /**
     * The id of this like group, kept as a String.
     */
    @Expose
    @SerializedName("like_log_id")
    private String like_log_id;

    /**
     * A raw server time string, not parsed here.
     */
    @Expose
    @SerializedName("last_read_time")
    private String last_read_time;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    /**
     * Unlike the lists, this field has no initializer, so if the response has no "details" key,
     * getDetails returns null.
     */
    @Expose
    @SerializedName("details")
    private DetailsInfo details;

    public int getRead_status() {
        return read_status;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public String getWork_name() {
        return work_name;
    }

    public int getWork_comment_id() {
        return work_comment_id;
    }

    public String getWork_comment_content() {
        return work_comment_content;
    }

    public int getLike_log_type() {
        return like_log_type;
    }

    public String getLike_log_id() {
        return like_log_id;
    }

    public String getLast_read_time() {
        return last_read_time;
    }

    public String getCover() {
        return cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public DetailsInfo getDetails() {
        return details;
    }

    /**
     * Wraps the likers in a "data" key. Its list starts empty, so a details object without "data"
     * yields an empty list.
     */
    public static class DetailsInfo {

        @Expose
        @SerializedName("data")
        private List<Liker> data = new ArrayList<>();

        public List<Liker> getData() {
            return data;
        }
    }

    /**
     * One liker: uid, nickname, avatar and account_authentication, all read-only strings.
     */
    public static class Liker {

        @Expose
        @SerializedName("headimg")
        private String headimg;

        @Expose
        @SerializedName("user_uid")
        private String user_uid;

        @Expose
        @SerializedName("nick_name")
        private String nick_name;

        @Expose
        @SerializedName("account_authentication")
        private String account_authentication;

        public String getHeadimg() {
            return headimg;
        }

        public String getUser_uid() {
            return user_uid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAccount_authentication() {
            return account_authentication;
        }
    }
}
