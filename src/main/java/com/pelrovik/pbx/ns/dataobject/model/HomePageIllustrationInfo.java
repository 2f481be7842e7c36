/*
 * A lighter illustration record than DrawDetailObject, mapped from JSON with identity, counts,
 * creator nickname and uid, cover, creation time and the viewer's like status. It has accessors
 * only; Strings are null and ints 0 when a key is missing.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class has no illustration_id, so illustration_uuid is its only link to DrawDetailObject and
 * DrawDetailItemObject, which hold that same key.
 */
public class HomePageIllustrationInfo {
    @SerializedName("illustration_uuid")
    @Expose
    private String illustration_uuid;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Counts are ints, so a JSON value above Integer.MAX_VALUE makes Gson reject the parse instead
     * of storing it.
     */
    @SerializedName("visited_count")
    @Expose
    private int visited_count;
    @SerializedName("commented_count")
    @Expose
    private int commented_count;
    @SerializedName("user_uid")
    @Expose
    private String user_uid;
    @SerializedName("nick_name")
    @Expose
    private String nick_name;

    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * created_at is stored as raw text, and this class does no date parsing.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("like_status")
    @Expose
    private int like_status;


    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(int visited_count) {
        this.visited_count = visited_count;
    }

    public int getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(int commented_count) {
        this.commented_count = commented_count;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
