/*
 * Maps one social-feed entry from JSON, joining the author (nick_name, headimg, user_uid,
 * account_authentication) and the content (name, cover, work_uuid, work_type_id). The time comes
 * only as display text, so this class offers nothing to sort or compare it by. like_status is the
 * only field with a setter, so it alone can change after the entry is built.
 */
package com.pelrovik.pbx.ns.dataobject.model.dynamic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A work, illustration or article in the social update feed. created_at_human is the time already
 * written out for display.
 */
public class DynamicObject {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("nick_name")
    private String nick_name;

    @Expose
    @SerializedName("created_at_human")
    private String created_at_human;

    @Expose
    @SerializedName("account_authentication")
    private String account_authentication;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("headimg")
    private String headimg;

    /**
     * The author's uid, separate from work_uuid, which names the content.
     */
    @Expose
    @SerializedName("user_uid")
    private String user_uid;

    @Expose
    @SerializedName("work_uuid")
    private String work_uuid;

    /**
     * An int key that says which kind of content work_uuid refers to.
     */
    @Expose
    @SerializedName("work_type_id")
    private int work_type_id;

    /**
     * Read through getLike_status and overwritten through setLike_status below.
     */
    @Expose
    @SerializedName("like_status")
    private int like_status;

    public String getName() {
        return name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getCreated_at_human() {
        return created_at_human;
    }

    public String getAccount_authentication() {
        return account_authentication;
    }

    public String getCover() {
        return cover;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public int getLike_status() {
        return like_status;
    }

    /**
     * The only mutator in this class, so every other field keeps its value from the JSON.
     */
    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }
}
