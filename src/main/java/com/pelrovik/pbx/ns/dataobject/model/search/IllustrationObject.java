/*
 * Carries one illustration entry from search JSON, mapped by Gson onto snake_case fields, with
 * plain accessors for later reads and edits. Unlike the article and work entries in this package,
 * every String field starts as an empty string. A key missing from the JSON therefore leaves ""
 * instead of null, while a key sent as JSON null still overwrites the default with null.
 */
package com.pelrovik.pbx.ns.dataobject.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keep a no-argument constructor. Without one, Gson allocates instances without running field
 * initializers, and the empty-string defaults below would be lost.
 */
public class IllustrationObject {

    @Expose
    @SerializedName("like_status")
    private int like_status;
    @Expose
    @SerializedName("illustration_id")
    private int illustration_id;

    @Expose
    @SerializedName("illustration_uuid")
    private String illustration_uuid = "";

    @Expose
    @SerializedName("illustration_category_id")
    private int illustration_category_id;

    @Expose
    @SerializedName("illustration_content_type_id")
    private int illustration_content_type_id;

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("introduction")
    private String introduction = "";

    @Expose
    @SerializedName("cover")
    private String cover = "";

    /**
     * Counts default to 0 when absent, and a fractional or out-of-range number makes the parse
     * fail because the fields are int.
     */
    @Expose
    @SerializedName("visited_count")
    private int visited_count;

    @Expose
    @SerializedName("commented_count")
    private int commented_count;

    @Expose
    @SerializedName("collected_count")
    private int collected_count;

    @Expose
    @SerializedName("user_uid")
    private String user_uid = "";

    @Expose
    @SerializedName("nick_name")
    private String nick_name = "";

    @Expose
    @SerializedName("audited_at")
    private String audited_at = "";

    @Expose
    @SerializedName("created_at")
    private String created_at = "";

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getIllustration_id() {
        return illustration_id;
    }

    public void setIllustration_id(int illustration_id) {
        this.illustration_id = illustration_id;
    }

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

    public int getComment_count() {
        return commented_count;
    }

    public void setComment_count(int commented_count) {
        this.commented_count = commented_count;
    }

    public void setVisited_count(int visited_count) {
        this.visited_count = visited_count;
    }

    public int getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(int collected_count) {
        this.collected_count = collected_count;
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
