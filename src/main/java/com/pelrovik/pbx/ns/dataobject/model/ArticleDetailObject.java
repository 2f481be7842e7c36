/*
 * Gson model of one article's detail view, joining the article itself (ids, content, cover,
 * timestamps, counters and like, collect, follow and point statuses) with a user profile (nick
 * name, avatar, rank, membership, authentication and work counts) and a list of tags. Each field
 * is @Expose-marked with its JSON key pinned by @SerializedName. Numeric fields read as 0 when the
 * JSON omits them, strings as null, and the tag list as empty. Tags are held in the inner
 * ArticleTagObject class, which has the same Gson setup.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailObject {

    /**
     * Membership is an int here, while CommentObject keeps is_member as a string, so the two are
     * not read the same way.
     */
    @Expose
    @SerializedName("is_member")
    private int is_member; // 是否为会员

    /**
     * Counters are ints, so absence in the JSON and a real zero both read as 0.
     */
    @Expose
    @SerializedName("be_followed_count")
    private int be_followed_count;// 被关注数量

    @Expose
    @SerializedName("work_model_count")
    private int work_model_count; // 作品模型数量
    @Expose
    @SerializedName("work_motion_count")
    private int work_motion_count;// 动作模型数量
    @Expose
    @SerializedName("illustration_count")
    private int illustration_count;// 插画数量
    @Expose
    @SerializedName("article_count")
    private int article_count;// 文章数量

    /**
     * Rank is an int here but a string in CommentObject.
     */
    @Expose
    @SerializedName("user_rank_id")
    private int user_rank_id; // 用户等级

    /**
     * Authentication type stays a free string; no set of allowed values is enforced.
     */
    @Expose
    @SerializedName("account_authentication")
    private String account_authentication; // 账号认证类型
    /**
     * The article carries three separate identifiers, content id, id and UUID, each kept as a
     * string and set independently.
     */
    @Expose
    @SerializedName("article_content_id")
    private String article_content_id;
    @Expose
    @SerializedName("article_id")
    private String article_id;
    @Expose
    @SerializedName("article_uuid")
    private String article_uuid;
    /**
     * Timestamps such as audited_at, created_at and published_at are stored as received strings,
     * with no parsing or time zone handling.
     */
    @Expose
    @SerializedName("audited_at")
    private String audited_at;
    /**
     * Status fields such as collect_status, like_status, follow_ship_status and give_point_status
     * are plain ints whose codes this class does not check.
     */
    @Expose
    @SerializedName("collect_status")
    private int collect_status;
    /**
     * collected_count is not adjusted when collect_status changes; the two fields are independent.
     */
    @Expose
    @SerializedName("collected_count")
    private int collected_count;
    @Expose
    @SerializedName("commented_count")
    private int commented_count;
    /**
     * Content is held as one string with no length limit or format check here.
     */
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Cover and headimg are strings passed through unchanged, null when missing.
     */
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("follow_ship_status")
    private int follow_ship_status;
    @Expose
    @SerializedName("give_point_status")
    private int give_point_status;
    @Expose
    @SerializedName("headimg")
    private String headimg;
    @Expose
    @SerializedName("introduction")
    private String introduction;
    @Expose
    @SerializedName("like_status")
    private int like_status;
    /**
     * liked_count and like_status are independent; changing one through its setter leaves the
     * other unchanged.
     */
    @Expose
    @SerializedName("liked_count")
    private int liked_count;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("nick_name")
    private String nick_name;
    /**
     * point is an int kept separately from give_point_status; neither setter updates the other.
     */
    @Expose
    @SerializedName("point")
    private int point;
    @Expose
    @SerializedName("published_at")
    private String published_at;
    @Expose
    @SerializedName("shared_count")
    private int shared_count;
    /**
     * user_uid is the model's only user identifier; unlike CommentObject there is no user_id
     * field.
     */
    @Expose
    @SerializedName("user_uid")
    private String user_uid;
    @Expose
    @SerializedName("visited_count")
    private int visited_count;
    /**
     * Initialised to an empty list so a response without work_tags gives an empty list, though an
     * explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("work_tags")
    private List<ArticleTagObject> work_tags = new ArrayList<>();






    /**
     * Getters and setters below read and write the fields directly with no validation, copying or
     * conversion.
     */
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

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

    public String getArticle_content_id() {
        return article_content_id;
    }

    public void setArticle_content_id(String article_content_id) {
        this.article_content_id = article_content_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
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

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }

    public int getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(int collected_count) {
        this.collected_count = collected_count;
    }

    public int getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(int commented_count) {
        this.commented_count = commented_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getFollow_ship_status() {
        return follow_ship_status;
    }

    public void setFollow_ship_status(int follow_ship_status) {
        this.follow_ship_status = follow_ship_status;
    }

    public int getGive_point_status() {
        return give_point_status;
    }

    public void setGive_point_status(int give_point_status) {
        this.give_point_status = give_point_status;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public int getShared_count() {
        return shared_count;
    }

    public void setShared_count(int shared_count) {
        this.shared_count = shared_count;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public int getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(int visited_count) {
        this.visited_count = visited_count;
    }

    /**
     * Returns the live list, so adding or removing tags through it changes this object.
     */
    public List<ArticleTagObject> getWork_tags() {
        return work_tags;
    }

    /**
     * Stores the given reference as is; passing null makes getWork_tags return null instead of the
     * empty default.
     */
    public void setWork_tags(List<ArticleTagObject> work_tags) {
        this.work_tags = work_tags;
    }



    /**
     * Non-static inner class, so code creating a tag directly needs an enclosing
     * ArticleDetailObject, as in detail.new ArticleTagObject().
     */
    public class ArticleTagObject{

        /**
         * All three tag fields are strings, including the two ids, and stay null when missing from
         * the JSON.
         */
        @Expose
        @SerializedName("article_tag_relation_id")
        private String article_tag_relation_id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("work_tag_id")
        private String work_tag_id;

        /**
         * Tag accessors pass values through unchanged, like those of the outer class.
         */
        public String getArticle_tag_relation_id() {
            return article_tag_relation_id;
        }

        public void setArticle_tag_relation_id(String article_tag_relation_id) {
            this.article_tag_relation_id = article_tag_relation_id;
        }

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
    }

}
