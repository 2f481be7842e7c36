/*
 * Gson model of one comment that serves article, work and illustration comments alike: it holds a
 * comment id, a target id and a target UUID for each of the three kinds, plus author details,
 * content, counters, statuses and a nested list of replies. Which set of ids is filled depends on
 * the JSON, and the others stay null. Every field is @Expose-marked with its JSON key pinned by
 * @SerializedName, and the accessors read and write fields directly with no checks.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ids are strings throughout, while counters and like, dislike and blacklist flags are ints;
 * is_member, is_top, hot_level and user_rank_id are strings even though they hold flags or levels.
 */
public class CommentObject {

    /**
     * 文章评论id
     */
    @Expose
    @SerializedName("article_comment_id")
    private String article_comment_id;
    /**
     * 作品评论id
     */
    @Expose
    @SerializedName("work_comment_id")
    private String work_comment_id;
    /**
     * 插画评论id
     */
    @Expose
    @SerializedName("illustration_comment_id")
    private String illustration_comment_id;
    /**
     * 文章id
     */
    @Expose
    @SerializedName("article_id")
    private String article_id;
    /**
     * 作品id
     */
    @Expose
    @SerializedName("work_id")
    private String work_id;
    /**
     * 插画id
     */
    @Expose
    @SerializedName("illustration_id")
    private String illustration_id;
    /**
     * 文章uuid
     */
    @Expose
    @SerializedName("article_uuid")
    private String article_uuid;
    /**
     * 作品uuid
     */
    @Expose
    @SerializedName("work_uuid")
    private String work_uuid;
    /**
     * 插画uuid
     */
    @Expose
    @SerializedName("illustration_uuid")
    private String illustration_uuid;
    /**
     * 账号认证类型
     */
    @Expose
    @SerializedName("account_authentication")
    private String account_authentication;
    /**
     * 是否把被评论人加入黑名单 0-否 1-是
     */
    @Expose
    @SerializedName("black_list")
    private int black_list;
    /**
     * 文章_评论内容
     */
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * 文章_评论创建时间
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * 文章_评论踩数量
     */
    @Expose
    @SerializedName("dislike_count")
    private int dislike_count;
    /**
     * 文章_评论踩状态 1-是；0-否
     */
    @Expose
    @SerializedName("dislike_status")
    private int dislike_status;
    /**
     * 文章_评论用户头像
     */
    @Expose
    @SerializedName("headimg")
    private String headimg;
    /**
     * 文章_评论热度
     */
    @Expose
    @SerializedName("hot_level")
    private String hot_level;
    /**
     * 是否会员
     */
    @Expose
    @SerializedName("is_member")
    private String is_member;
    /**
     * 是否置顶 0-否；1-是
     */
    @Expose
    @SerializedName("is_top")
    private String is_top;
    /**
     * 文章_评论喜欢数量
     */
    @Expose
    @SerializedName("like_count")
    private int like_count;
    /**
     * 文章_评论喜欢状态 1-是；0-否
     */
    @Expose
    @SerializedName("like_status")
    private int like_status;
    /**
     * 成为会员过期时间
     */
    @Expose
    @SerializedName("member_expired_at")
    private String member_expired_at;
    /**
     * 文章_评论用户昵称
     */
    @Expose
    @SerializedName("nick_name")
    private String nick_name;
    /**
     * 文章_评论父评论id
     */
    @Expose
    @SerializedName("parent_id")
    private String parent_id;
    /**
     * 文章_评论回复评论列表
     */
    @Expose
    @SerializedName("reply_comments")
    private CommentReplyListObject reply_comments;

    /**
     * 文章_评论回复数量
     */
    @Expose
    @SerializedName("reply_count")
    private int reply_count;
    /**
     * 文章_评论状态
     */
    @Expose
    @SerializedName("status")
    private int status;
    /**
     * 目标用户id
     */
    @Expose
    @SerializedName("target_user_id")
    private String target_user_id;
    /**
     * 文章_评论下方评论id
     */
    @Expose
    @SerializedName("under_comment_id")
    private String under_comment_id;
    /**
     * 文章_评论用户id
     */
    @Expose
    @SerializedName("user_id")
    private String user_id;

    /**
     * 文章_评论用户等级id
     */
    @Expose
    @SerializedName("user_rank_id")
    private String user_rank_id;

    /**
     * 文章_评论用户uid
     */
    @Expose
    @SerializedName("user_uid")
    private String user_uid;

    /**
     * 作品类型id
     */
    @Expose
    @SerializedName("work_type_id")
    private int work_type_id;

    /**
     * The three comment id fields are independent; nothing here enforces that just one is set, so
     * a caller picking the kind must check each for null.
     */
    public String getArticle_comment_id() {
        return article_comment_id;
    }

    public void setArticle_comment_id(String article_comment_id) {
        this.article_comment_id = article_comment_id;
    }

    public String getWork_comment_id() {
        return work_comment_id;
    }

    public void setWork_comment_id(String work_comment_id) {
        this.work_comment_id = work_comment_id;
    }

    public String getIllustration_comment_id() {
        return illustration_comment_id;
    }

    public void setIllustration_comment_id(String illustration_comment_id) {
        this.illustration_comment_id = illustration_comment_id;
    }

    /**
     * Target ids follow the same pattern: article_id, work_id and illustration_id are separate
     * strings and stay null when the JSON omits them.
     */
    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getIllustration_id() {
        return illustration_id;
    }

    public void setIllustration_id(String illustration_id) {
        this.illustration_id = illustration_id;
    }

    /**
     * Each kind also has a UUID string alongside its id; the two are stored separately and never
     * derived from each other.
     */
    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

    /**
     * black_list is an int flag, so an absent value reads as 0, the same as an explicit no.
     */
    public int getBlack_list() {
        return black_list;
    }

    public void setBlack_list(int black_list) {
        this.black_list = black_list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * created_at and member_expired_at are kept as unparsed strings, so any date comparison must
     * parse them first.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Dislike count and status are separate ints; setting the status does not change the count,
     * and both default to 0.
     */
    public int getDislike_count() {
        return dislike_count;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public int getDislike_status() {
        return dislike_status;
    }

    public void setDislike_status(int dislike_status) {
        this.dislike_status = dislike_status;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    /**
     * hot_level is a string, so ordering comments by it needs a conversion this class does not
     * perform.
     */
    public String getHot_level() {
        return hot_level;
    }

    public void setHot_level(String hot_level) {
        this.hot_level = hot_level;
    }

    /**
     * is_member is a string here, unlike the int is_member in ArticleDetailObject, so a numeric
     * test needs parsing and a missing value is null rather than 0.
     */
    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    /**
     * is_top is also a string; a missing value reads as null, not as the 0 of its documented
     * codes.
     */
    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    /**
     * Like count and status are independent ints; changing like_status through its setter leaves
     * like_count unchanged.
     */
    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public String getMember_expired_at() {
        return member_expired_at;
    }

    public void setMember_expired_at(String member_expired_at) {
        this.member_expired_at = member_expired_at;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * parent_id and under_comment_id are separate string links; this class neither checks that
     * they refer to real comments nor keeps them consistent with each other.
     */
    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Returns the nested reply object deserialized by Gson, or null when the JSON has no
     * reply_comments.
     */
    public CommentReplyListObject getReply_comments() {
        return reply_comments;
    }

    public void setReply_comments(CommentReplyListObject reply_comments) {
        this.reply_comments = reply_comments;
    }

    /**
     * reply_count is stored separately from reply_comments, so it is not recomputed from the
     * nested object and the two can differ.
     */
    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    /**
     * status is an int whose codes this class does not check; it reads as 0 when absent.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * target_user_id is a string id, while the commenting user is identified both by user_id and
     * by user_uid.
     */
    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public String getUnder_comment_id() {
        return under_comment_id;
    }

    public void setUnder_comment_id(String under_comment_id) {
        this.under_comment_id = under_comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * user_rank_id is a string here but an int in ArticleDetailObject.
     */
    public String getUser_rank_id() {
        return user_rank_id;
    }

    public void setUser_rank_id(String user_rank_id) {
        this.user_rank_id = user_rank_id;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    /**
     * work_type_id is an int defaulting to 0 when absent, so a comment without it cannot be told
     * apart from type 0.
     */
    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }
}
