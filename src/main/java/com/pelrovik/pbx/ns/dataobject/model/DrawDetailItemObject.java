/*
 * Holds one illustration summary row as Gson reads it from JSON: identity, category ids, text,
 * cover, a few counters, timestamps and the viewer's like status. There are plain accessors only,
 * and int fields default to 0 and String fields to null for any key the JSON lacks.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This model has no illustration_id, tags or image list. illustration_uuid is the only identifier
 * it shares with DrawDetailObject.
 */
public class DrawDetailItemObject {
    @SerializedName("illustration_uuid")
    @Expose
    private String illustration_uuid;
    /**
     * The category and content-type ids are ints, unlike the String ids elsewhere in these models.
     * A 0 here means either a real 0 or an absent key.
     */
    @SerializedName("illustration_category_id")
    @Expose
    private int illustration_category_id;

    @SerializedName("illustration_content_type_id")
    @Expose
    private int illustration_content_type_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("introduction")
    @Expose
    private String introduction;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("visited_count")
    @Expose
    private int visited_count;
    @SerializedName("liked_count")
    @Expose
    private int liked_count;
    @SerializedName("commented_count")
    @Expose
    private int commented_count;
    /**
     * The three timestamps stay raw Strings, and no format is parsed or checked. Ordering or
     * comparing them therefore needs parsing in the caller.
     */
    @SerializedName("audited_at")
    @Expose
    private String audited_at;
    @SerializedName("published_at")
    @Expose
    private String published_at;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    /**
     * like_status is an int with no values defined here. It changes only through its setter or a
     * fresh parse.
     */
    @SerializedName("like_status")
    @Expose
    private int like_status;

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }

    public int getIllustration_category_id() {
        return illustration_category_id;
    }

    public void setIllustration_category_id(int illustration_category_id) {
        this.illustration_category_id = illustration_category_id;
    }

    public int getIllustration_content_type_id() {
        return illustration_content_type_id;
    }

    public void setIllustration_content_type_id(int illustration_content_type_id) {
        this.illustration_content_type_id = illustration_content_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public int getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(int liked_count) {
        this.liked_count = liked_count;
    }

    public int getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(int commented_count) {
        this.commented_count = commented_count;
    }

    public String getAudited_at() {
        return audited_at;
    }

    public void setAudited_at(String audited_at) {
        this.audited_at = audited_at;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

}
