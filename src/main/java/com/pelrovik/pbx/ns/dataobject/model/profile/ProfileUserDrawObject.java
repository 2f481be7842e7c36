/*
 * Holds one JSON record for Gson. Almost every field is a String, while like_status is a primitive
 * int. Each field maps to the JSON key equal to its name through @SerializedName and is kept under
 * @Expose filtering. Gson fills the fields by reflection, and the accessors only read or assign
 * them. Missing String keys stay null, while a missing like_status stays 0.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户投稿插画
 */

public class ProfileUserDrawObject {
    @SerializedName(value = "audited_at")
    @Expose
    private String audited_at;

    /**
     * Counts arrive as Strings whether the JSON holds them as numbers or quoted text. Any
     * arithmetic therefore needs a parse that handles null.
     */
    @SerializedName(value = "collected_count")
    @Expose
    private String collected_count;

    @SerializedName(value = "commented_count")
    @Expose
    private String commented_count;

    @SerializedName(value = "cover")
    @Expose
    private String cover;

    @SerializedName(value = "created_at")
    @Expose
    private String created_at;

    @SerializedName(value = "disable_at")
    @Expose
    private String disable_at;

    /**
     * The two illustration id fields are Strings. A JSON number like 2 is kept as the text 2, so
     * equality checks against ints need conversion.
     */
    @SerializedName(value = "illustration_category_id")
    @Expose
    private String illustration_category_id;

    @SerializedName(value = "illustration_content_type_id")
    @Expose
    private String illustration_content_type_id;

    /**
     * illustration_uuid is the only identifier in this class. It is null if the key is missing.
     */
    @SerializedName(value = "illustration_uuid")
    @Expose
    private String illustration_uuid;

    @SerializedName(value = "introduction")
    @Expose
    private String introduction;

    @SerializedName(value = "liked_count")
    @Expose
    private String liked_count;

    /**
     * like_status is the only primitive field here. With Gson's default settings, null Strings are
     * left out of the output JSON, but this int is always written, as 0 if it was never set. A
     * quoted numeric string parses into it, while non-numeric text makes parsing fail.
     */
    @SerializedName(value = "like_status")
    @Expose
    private int like_status;

    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "point")
    @Expose
    private String point;

    @SerializedName(value = "published_at")
    @Expose
    private String published_at;

    @SerializedName(value = "shared_count")
    @Expose
    private String shared_count;

    /**
     * status is plain text with no accepted values defined in this class. Whatever the JSON
     * carries is stored unchanged.
     */
    @SerializedName(value = "status")
    @Expose
    private String status;

    @SerializedName(value = "submitted_at")
    @Expose
    private String submitted_at;

    @SerializedName(value = "visited_count")
    @Expose
    private String visited_count;


    /**
     * Gson reads and writes the fields directly, so these accessors play no part in parsing. Their
     * order, including like_status coming last, has no effect on the JSON mapping, which goes by
     * key.
     */
    public String getAudited_at() {
        return audited_at;
    }

    public void setAudited_at(String audited_at) {
        this.audited_at = audited_at;
    }

    public String getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(String collected_count) {
        this.collected_count = collected_count;
    }

    public String getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(String commented_count) {
        this.commented_count = commented_count;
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

    public String getDisable_at() {
        return disable_at;
    }

    public void setDisable_at(String disable_at) {
        this.disable_at = disable_at;
    }

    public String getIllustration_category_id() {
        return illustration_category_id;
    }

    public void setIllustration_category_id(String illustration_category_id) {
        this.illustration_category_id = illustration_category_id;
    }

    public String getIllustration_content_type_id() {
        return illustration_content_type_id;
    }

    public void setIllustration_content_type_id(String illustration_content_type_id) {
        this.illustration_content_type_id = illustration_content_type_id;
    }

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(String liked_count) {
        this.liked_count = liked_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public String getShared_count() {
        return shared_count;
    }

    public void setShared_count(String shared_count) {
        this.shared_count = shared_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubmitted_at() {
        return submitted_at;
    }

    public void setSubmitted_at(String submitted_at) {
        this.submitted_at = submitted_at;
    }

    public String getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(String visited_count) {
        this.visited_count = visited_count;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }
}
