/*
 * Holds one JSON record for Gson in which every value is typed as String, including counts, ids
 * and statuses. Each field's @SerializedName key matches its name and each carries @Expose, so
 * Gson maps the fields one to one by reflection. The getters and setters only copy references.
 * Callers that need numbers must parse the Strings themselves, and any field whose key is absent
 * stays null.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户收藏对象
 */

public class ProfileSaveObject {
    /**
     * Counts are Strings here, unlike the int counts in ProfileManageObject. Gson accepts either a
     * JSON number or a quoted string for a String field, so 5 and "5" both arrive as the text 5.
     * Arithmetic needs a parse such as Integer.parseInt, which throws on null or non-numeric text.
     */
    @SerializedName(value = "commented_count")
    @Expose
    private String commented_count;

    @SerializedName(value = "cover")
    @Expose
    private String cover;

    @SerializedName(value = "created_at")
    @Expose
    private String created_at;

    /**
     * headimg and the user_ fields are separate keys from the work_, article_ and illustration_
     * groups. Each field is filled only when its own key appears, so any mix of them may be null
     * after parsing.
     */
    @SerializedName(value = "headimg")
    @Expose
    private String headimg;

    @SerializedName(value = "liked_count")
    @Expose
    private String liked_count;

    @SerializedName(value = "nick_name")
    @Expose
    private String nick_name;

    /**
     * Deletion values are plain Strings that this class never inspects. How a null versus a
     * non-null value is read is up to the calling code.
     */
    @SerializedName(value = "user_deleted_at")
    @Expose
    private String user_deleted_at;

    @SerializedName(value = "user_status")
    @Expose
    private String user_status;

    @SerializedName(value = "user_uid")
    @Expose
    private String user_uid;

    @SerializedName(value = "visited_count")
    @Expose
    private String visited_count;

    /**
     * work_type_id is a String here but an int in ProfileManageObject and ProfileUserWorkObject.
     * Comparing the same key across these classes therefore requires a conversion.
     */
    @SerializedName(value = "work_type_id")
    @Expose
    private String work_type_id;

    @SerializedName(value = "introduction")
    @Expose
    private String introduction;

    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "work_name")
    @Expose
    private String work_name;

    /**
     * The work, article and illustration deletion and status fields come in parallel triples with
     * matching uuid fields below. Nothing links them, so a caller pairing, say, article_status
     * with article_uuid must do so by name.
     */
    @SerializedName(value = "work_deleted_at")
    @Expose
    private String work_deleted_at;

    @SerializedName(value = "article_deleted_at")
    @Expose
    private String article_deleted_at;

    @SerializedName(value = "illustration_deleted_at")
    @Expose
    private String illustration_deleted_at;

    /**
     * The status fields are free text with no allowed set defined here. Gson stores whatever value
     * the JSON carries, numeric or quoted.
     */
    @SerializedName(value = "work_status")
    @Expose
    private String work_status;

    @SerializedName(value = "article_status")
    @Expose
    private String article_status;

    @SerializedName(value = "illustration_status")
    @Expose
    private String illustration_status;

    @SerializedName(value = "work_uuid")
    @Expose
    private String work_uuid;

    @SerializedName(value = "article_uuid")
    @Expose
    private String article_uuid;

    @SerializedName(value = "illustration_uuid")
    @Expose
    private String illustration_uuid;

    /**
     * The accessors neither validate nor convert: a setter stores whatever reference it receives,
     * null included. Gson bypasses them entirely by writing the fields directly.
     */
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

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(String liked_count) {
        this.liked_count = liked_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_deleted_at() {
        return user_deleted_at;
    }

    public void setUser_deleted_at(String user_deleted_at) {
        this.user_deleted_at = user_deleted_at;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public String getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(String visited_count) {
        this.visited_count = visited_count;
    }

    public String getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(String work_type_id) {
        this.work_type_id = work_type_id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getWork_deleted_at() {
        return work_deleted_at;
    }

    public void setWork_deleted_at(String work_deleted_at) {
        this.work_deleted_at = work_deleted_at;
    }

    public String getArticle_deleted_at() {
        return article_deleted_at;
    }

    public void setArticle_deleted_at(String article_deleted_at) {
        this.article_deleted_at = article_deleted_at;
    }

    public String getIllustration_deleted_at() {
        return illustration_deleted_at;
    }

    public void setIllustration_deleted_at(String illustration_deleted_at) {
        this.illustration_deleted_at = illustration_deleted_at;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getArticle_status() {
        return article_status;
    }

    public void setArticle_status(String article_status) {
        this.article_status = article_status;
    }

    public String getIllustration_status() {
        return illustration_status;
    }

    public void setIllustration_status(String illustration_status) {
        this.illustration_status = illustration_status;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }
}
