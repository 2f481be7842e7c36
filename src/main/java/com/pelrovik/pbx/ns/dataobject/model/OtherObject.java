/*
 * Holds one work record decoded by Gson. Its keys match HomePageInfo.NewWorkItem except that it
 * has no nick_name and adds id, liked_count and like_status. Each field maps one-to-one to a JSON
 * key; int fields stay 0 and String fields stay null when a key is missing. There is no logic
 * beyond plain accessors, and Gson works on the fields directly, so accessor names do not affect
 * the JSON.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherObject {
    /**
     * A numeric id kept apart from work_uuid; both are stored as received and nothing here relates
     * one to the other.
     */
    @Expose
    @SerializedName(value = "id")
    private int id;

    @Expose
    @SerializedName(value = "work_type_id")
    private int work_type_id;

    /**
     * Kept as a raw string; no format check is made.
     */
    @Expose
    @SerializedName(value = "work_uuid")
    private String work_uuid;

    @Expose
    @SerializedName(value = "work_name")
    private String work_name;

    @Expose
    @SerializedName(value = "cover")
    private String cover;

    /**
     * Counters are plain ints that default to 0 when absent.
     */
    @Expose
    @SerializedName(value = "visited_count")
    private int visited_count;

    @Expose
    @SerializedName(value = "commented_count")
    private int commented_count;

    @Expose
    @SerializedName(value = "downloaded_count")
    private int downloaded_count;

    @Expose
    @SerializedName(value = "user_uid")
    private String user_uid;

    /**
     * Kept as raw text, like created_at; compare or sort these only after parsing them elsewhere.
     */
    @Expose
    @SerializedName(value = "audited_at")
    private String audited_at;

    @Expose
    @SerializedName(value = "created_at")
    private String created_at;

    /**
     * liked_count is a count, while like_status below is a separate int whose values are not
     * interpreted here.
     */
    @Expose
    @SerializedName(value = "liked_count")
    private int liked_count;

    @Expose
    @SerializedName(value = "like_status")
    private int like_status;

    /**
     * Accessors are listed in a different order from the fields; that order has no effect on
     * serialization.
     */
    public int getDownloaded_count() {
        return downloaded_count;
    }

    public void setDownloaded_count(int downloaded_count) {
        this.downloaded_count = downloaded_count;
    }

    public int getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(int commented_count) {
        this.commented_count = commented_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw int as decoded, 0 if the key was missing.
     */
    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(int liked_count) {
        this.liked_count = liked_count;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(int visited_count) {
        this.visited_count = visited_count;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    /**
     * Returns the string as received, or null if the key was missing.
     */
    public String getAudited_at() {
        return audited_at;
    }

    public void setAudited_at(String audited_at) {
        this.audited_at = audited_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
