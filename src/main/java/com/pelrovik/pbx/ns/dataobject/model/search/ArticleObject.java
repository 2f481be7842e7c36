/*
 * Holds one article entry from a JSON response, with Gson mapping each snake_case key onto the
 * field of the same name through @SerializedName. Gson fills the private fields directly by
 * reflection, so the getters and setters serve only code that reads or edits the object
 * afterwards, and nothing here checks or converts values. No field has an initializer, so a key
 * absent from the JSON leaves int fields at 0 and String fields at null.
 */
package com.pelrovik.pbx.ns.dataobject.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleObject {

    @Expose
    @SerializedName("like_status")
    private int like_status;

    @Expose
    @SerializedName("article_id")
    private int article_id;

    @Expose
    @SerializedName("article_uuid")
    private String article_uuid;

    @Expose
    @SerializedName("article_category_id")
    private int article_category_id;

    @Expose
    @SerializedName("article_sub_category_id")
    private int article_sub_category_id;

    @Expose
    @SerializedName("article_sub_category_name")
    private String article_sub_category_name;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("introduction")
    private String introduction;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("visited_count")
    private int visited_count;

    @Expose
    @SerializedName("liked_count")
    private int liked_count;

    @Expose
    @SerializedName("commented_count")
    private int commented_count;

    @Expose
    @SerializedName("user_uid")
    private String user_uid;

    @Expose
    @SerializedName("nick_name")
    private String nick_name;

    @Expose
    @SerializedName("headimg")
    private String headimg;

    @Expose
    @SerializedName("audited_at")
    private String audited_at;

    @Expose
    @SerializedName("published_at")
    private String published_at;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

    public int getArticle_category_id() {
        return article_category_id;
    }

    public void setArticle_category_id(int article_category_id) {
        this.article_category_id = article_category_id;
    }

    public int getArticle_sub_category_id() {
        return article_sub_category_id;
    }

    public void setArticle_sub_category_id(int article_sub_category_id) {
        this.article_sub_category_id = article_sub_category_id;
    }

    public String getArticle_sub_category_name() {
        return article_sub_category_name;
    }

    public void setArticle_sub_category_name(String article_sub_category_name) {
        this.article_sub_category_name = article_sub_category_name;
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

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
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
}
