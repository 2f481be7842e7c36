/*
 * Holds one JSON record for Gson, with every field typed as String. Each field is bound by an
 * @SerializedName key equal to its name and marked @Expose, so it survives a Gson built with
 * excludeFieldsWithoutExposeAnnotation. Gson fills the fields by reflection, and the getters and
 * setters are simple reference copies for the rest of the program. Every value is kept exactly as
 * received, and a key missing from the JSON leaves its field null.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户投稿文章对象
 */

public class ProfileUserArticleObject {
    /**
     * The category and sub-category ids are Strings, so a JSON number such as 3 is stored as the
     * text 3. Comparing them against int ids requires parsing first.
     */
    @SerializedName(value = "article_category_id")
    @Expose
    private String article_category_id;

    @SerializedName(value = "article_sub_category_id")
    @Expose
    private String article_sub_category_id;

    @SerializedName(value = "article_sub_category_name")
    @Expose
    private String article_sub_category_name;

    /**
     * article_uuid is the only identifier field in this class. It is null when the key is absent,
     * so code that looks records up by it must handle that case.
     */
    @SerializedName(value = "article_uuid")
    @Expose
    private String article_uuid;

    @SerializedName(value = "audited_at")
    @Expose
    private String audited_at;

    /**
     * Counts are Strings, not ints, so a missing count is null rather than 0. Summing or sorting
     * them needs a parse that tolerates null and non-numeric text.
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

    @SerializedName(value = "introduction")
    @Expose
    private String introduction;

    @SerializedName(value = "liked_count")
    @Expose
    private String liked_count;

    @SerializedName(value = "name")
    @Expose
    private String name;

    /**
     * point is a String here but an int in ProfileManageObject. The same JSON key can therefore
     * yield different Java types depending on which class parses it.
     */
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
     * status is held as text, and no values are checked or defined in this class. A numeric JSON
     * status of 1 is stored as the String 1.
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
     * Gson writes fields directly and ignores these accessors. A check added to a setter only
     * guards calls made by the program, not values coming from parsed JSON.
     */
    public String getArticle_category_id() {
        return article_category_id;
    }

    public void setArticle_category_id(String article_category_id) {
        this.article_category_id = article_category_id;
    }

    public String getArticle_sub_category_id() {
        return article_sub_category_id;
    }

    public void setArticle_sub_category_id(String article_sub_category_id) {
        this.article_sub_category_id = article_sub_category_id;
    }

    public String getArticle_sub_category_name() {
        return article_sub_category_name;
    }

    public void setArticle_sub_category_name(String article_sub_category_name) {
        this.article_sub_category_name = article_sub_category_name;
    }

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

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
}
