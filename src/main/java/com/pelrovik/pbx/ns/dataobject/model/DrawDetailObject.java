/*
 * Models the full detail of one illustration as Gson reads it: creator counters and rank, the
 * illustration's text, cover and image URLs, its own counters, int flags, creator display data,
 * timestamps, the viewer's like, collect, point and follow states, and its tags. Tags are parsed
 * into the inner DrawDetailTag class through the work_tags list. Both lists start empty, so when a
 * response lacks those keys they stay usable instead of null. There is no logic beyond accessors,
 * and no field is derived from another.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The field initializers run whenever an instance is constructed, so image_urls and work_tags are
 * non-null lists until a setter replaces them.
 */
public class DrawDetailObject {
    /**
     * is_member and user_rank_id are ints here but Strings in CommentReplyObject under the same
     * keys, so values cannot move between the models without conversion.
     */
    @SerializedName("is_member")
    @Expose
    private int is_member;
    /**
     * The counters in this group are plain ints taken from JSON. None is recomputed from the lists
     * or from other fields of this object.
     */
    @SerializedName("be_followed_count")
    @Expose
    private int be_followed_count;
    @SerializedName("work_model_count")
    @Expose
    private int work_model_count;
    @SerializedName("work_motion_count")
    @Expose
    private int work_motion_count;
    @SerializedName("illustration_count")
    @Expose
    private int illustration_count;
    @SerializedName("article_count")
    @Expose
    private int article_count;
    @SerializedName("user_rank_id")
    @Expose
    private int user_rank_id;

    /**
     * illustration_id and illustration_uuid are separate String keys. DrawDetailItemObject and
     * HomePageIllustrationInfo carry only the uuid, so the uuid is the identifier shared across
     * these models.
     */
    @SerializedName("illustration_id")
    @Expose
    private String illustration_id;
    @SerializedName("illustration_uuid")
    @Expose
    private String illustration_uuid;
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
    @SerializedName("commented_count")
    @Expose
    private int commented_count;
    @SerializedName("liked_count")
    @Expose
    private int liked_count;
    @SerializedName("collected_count")
    @Expose
    private int collected_count;
    @SerializedName("shared_count")
    @Expose
    private int shared_count;
    /**
     * point, is_ai and is_original are ints rather than booleans. A JSON true or false under these
     * keys makes Gson fail the parse.
     */
    @SerializedName("point")
    @Expose
    private int point;
    @SerializedName("is_ai")
    @Expose
    private int is_ai;
    @SerializedName("is_original")
    @Expose
    private int is_original;
    @SerializedName("user_uid")
    @Expose
    private String user_uid;
    @SerializedName("nick_name")
    @Expose
    private String nick_name;
    @SerializedName("headimg")
    @Expose
    private String headimg;
    @SerializedName("account_authentication")
    @Expose
    private String account_authentication;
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
     * The list starts as an empty ArrayList, so a response without image_urls still gives callers
     * a list to iterate. When the key is present, Gson replaces it with the parsed list.
     */
    @SerializedName("image_urls")
    @Expose
    private List<String> image_urls = new ArrayList<String>();
    /**
     * The four viewer-state fields are int codes with no constants defined here. 0 is both a
     * possible code and what a missing key produces.
     */
    @SerializedName("like_status")
    @Expose
    private int like_status;

    @SerializedName("collect_status")
    @Expose
    private int collect_status;

    @SerializedName("give_point_status")
    @Expose
    private int give_point_status;
    @SerializedName("follow_ship_status")
    @Expose
    private int follow_ship_status;
    /**
     * The element type is the inner DrawDetailTag. Because that class is not static, Java code
     * creating one directly needs an enclosing instance, as in detail.new DrawDetailTag().
     */
    @SerializedName("work_tags")
    @Expose
    private List<DrawDetailTag> work_tags = new ArrayList<DrawDetailTag>();

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public int getBe_followed_count() {
        return be_followed_count;
    }

    public void setBe_followed_count(int be_followed_count) {
        this.be_followed_count = be_followed_count;
    }

    public int getWork_model_count() {
        return work_model_count;
    }

    public void setWork_model_count(int work_model_count) {
        this.work_model_count = work_model_count;
    }

    public int getWork_motion_count() {
        return work_motion_count;
    }

    public void setWork_motion_count(int work_motion_count) {
        this.work_motion_count = work_motion_count;
    }

    public int getIllustration_count() {
        return illustration_count;
    }

    public void setIllustration_count(int illustration_count) {
        this.illustration_count = illustration_count;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public int getUser_rank_id() {
        return user_rank_id;
    }

    public void setUser_rank_id(int user_rank_id) {
        this.user_rank_id = user_rank_id;
    }

    public String getIllustration_id() {
        return illustration_id;
    }

    public void setIllustration_id(String illustration_id) {
        this.illustration_id = illustration_id;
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

    public int getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(int commented_count) {
        this.commented_count = commented_count;
    }

    public int getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(int liked_count) {
        this.liked_count = liked_count;
    }

    public int getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(int collected_count) {
        this.collected_count = collected_count;
    }

    public int getShared_count() {
        return shared_count;
    }

    public void setShared_count(int shared_count) {
        this.shared_count = shared_count;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getIs_ai() {
        return is_ai;
    }

    public void setIs_ai(int is_ai) {
        this.is_ai = is_ai;
    }

    public int getIs_original() {
        return is_original;
    }

    public void setIs_original(int is_original) {
        this.is_original = is_original;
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

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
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

    /**
     * Returns the live list rather than a copy, so adding to or clearing it changes this object's
     * state.
     */
    public List<String> getImage_urls() {
        return image_urls;
    }

    /**
     * Replaces the list reference outright. Passing null undoes the empty-list default, and later
     * getImage_urls calls then return null.
     */
    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }

    public int getGive_point_status() {
        return give_point_status;
    }

    public void setGive_point_status(int give_point_status) {
        this.give_point_status = give_point_status;
    }

    public int getFollow_ship_status() {
        return follow_ship_status;
    }

    public void setFollow_ship_status(int follow_ship_status) {
        this.follow_ship_status = follow_ship_status;
    }

    /**
     * As with image_urls, the live list is returned, and changes made through it show up in this
     * object.
     */
    public List<DrawDetailTag> getWork_tags() {
        return work_tags;
    }

    public void setWork_tags(List<DrawDetailTag> work_tags) {
        this.work_tags = work_tags;
    }

    /**
     * One tag: a name plus two String ids, work_tag_id and illustration_tag_relation_id, kept
     * under separate keys. Nothing here ties them to the enclosing object's other fields, and as
     * an inner class it holds an implicit reference to an outer instance when created by Java
     * code.
     */
    public class DrawDetailTag {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("work_tag_id")
        @Expose
        private String work_tag_id;
        @SerializedName("illustration_tag_relation_id")
        @Expose
        private String illustration_tag_relation_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWork_tag_id() {
            return work_tag_id;
        }

        public void setWork_tag_id(String work_tag_id) {
            this.work_tag_id = work_tag_id;
        }

        public String getIllustration_tag_relation_id() {
            return illustration_tag_relation_id;
        }

        public void setIllustration_tag_relation_id(String illustration_tag_relation_id) {
            this.illustration_tag_relation_id = illustration_tag_relation_id;
        }
    }
}
