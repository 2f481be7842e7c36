/*
 * Holds one comment or reply record as Gson maps it between JSON and Java, with no logic beyond
 * plain getters and setters. Each field carries @SerializedName with its exact JSON key, plus
 * @Expose, so it stays included when Gson is built to skip unannotated fields. Ids of the
 * commented item come in parallel article, work and illustration columns, next to counts, status
 * codes and a second user given by the target_user keys. Nothing is computed or checked here, so
 * any rule about which columns are filled lives with the code that reads the object.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson sets fields by reflection, so the setters are not needed for parsing; they serve code that
 * fills or edits an object by hand. A key missing from the JSON leaves a String field null and an
 * int field 0.
 */
public class CommentReplyObject {

    /**
     * The three comment-id fields, like the id, user-id and uuid triples below, are separate
     * columns per content kind. The class does not enforce that only one of a triple is set, so
     * callers should test each one for null rather than assume which is present.
     */
    @SerializedName("article_comment_id")
    @Expose
    private String article_comment_id;

    @SerializedName("work_comment_id")
    @Expose
    private String work_comment_id;

    @SerializedName("illustration_comment_id")
    @Expose
    private String illustration_comment_id;

    /**
     * This is kept as a String, so Gson also accepts a JSON number for this key and stores its
     * text.
     */
    @SerializedName("article_id")
    @Expose
    private String article_id;

    @SerializedName("work_id")
    @Expose
    private String work_id;

    @SerializedName("illustration_id")
    @Expose
    private String illustration_id;

    @SerializedName("article_user_id")
    @Expose
    private String article_user_id;

    @SerializedName("work_user_id")
    @Expose
    private String work_user_id;

    @SerializedName("illustration_user_id")
    @Expose
    private String illustration_user_id;

    /**
     * The uuid triple is a second identifier per content kind beside the id triple. Both are plain
     * Strings, and the class never links or compares them.
     */
    @SerializedName("article_uuid")
    @Expose
    private String article_uuid;

    @SerializedName("work_uuid")
    @Expose
    private String work_uuid;

    @SerializedName("illustration_uuid")
    @Expose
    private String illustration_uuid;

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

    public String getArticle_user_id() {
        return article_user_id;
    }

    public void setArticle_user_id(String article_user_id) {
        this.article_user_id = article_user_id;
    }

    public String getWork_user_id() {
        return work_user_id;
    }

    public void setWork_user_id(String work_user_id) {
        this.work_user_id = work_user_id;
    }

    public String getIllustration_user_id() {
        return illustration_user_id;
    }

    public void setIllustration_user_id(String illustration_user_id) {
        this.illustration_user_id = illustration_user_id;
    }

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

    @SerializedName("account_authentication")
    @Expose
    private String account_authentication;
    /**
     * This is declared int, so an absent key and an explicit 0 both read back as 0 from
     * getBlack_list, and this model cannot tell them apart.
     */
    @SerializedName("black_list")
    @Expose
    private int black_list;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    /**
     * Counts are ints, so a JSON value beyond Integer.MAX_VALUE makes Gson fail the whole parse
     * rather than clamp it.
     */
    @SerializedName("dislike_count")
    @Expose
    private int dislike_count;
    /**
     * like_status and dislike_status are bare int codes. The class defines no constants for them,
     * and 0 is also what a missing key yields.
     */
    @SerializedName("dislike_status")
    @Expose
    private int dislike_status;
    @SerializedName("headimg")
    @Expose
    private String headimg;
    @SerializedName("hot_level")
    @Expose
    private String hot_level;
    /**
     * Here is_member is a String, while DrawDetailObject maps the same JSON key to an int. A value
     * parsed into one class cannot be set on the other without conversion.
     */
    @SerializedName("is_member")
    @Expose
    private String is_member;
    @SerializedName("like_count")
    @Expose
    private int like_count;
    @SerializedName("like_status")
    @Expose
    private int like_status;
    /**
     * java.lang.String is the same type as the plain String used elsewhere. The value stays raw
     * text, as created_at does, and is never parsed as a date here.
     */
    @SerializedName("member_expired_at")
    @Expose
    private java.lang.String member_expired_at;
    @SerializedName("nick_name")
    @Expose
    private String nick_name;
    /**
     * parent_id and under_comment_id are separate keys holding other ids as Strings. This class
     * stores them without relating them to each other or to the comment-id fields.
     */
    @SerializedName("parent_id")
    @Expose
    private String parent_id;
    @SerializedName("reply_count")
    @Expose
    private int reply_count;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * The three target_user fields describe a second user beside user_id, user_uid, nick_name and
     * headimg. Each can be null on its own when its key is missing.
     */
    @SerializedName("target_user_id")
    @Expose
    private String target_user_id;
    @SerializedName("target_user_nick_name")
    @Expose
    private String target_user_nick_name;
    @SerializedName("target_user_uid")
    @Expose
    private String target_user_uid;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    /**
     * user_rank_id is a String here but an int in DrawDetailObject under the same key, so rank
     * values need conversion when moved between the two models.
     */
    @SerializedName("user_rank_id")
    @Expose
    private String user_rank_id;

    @SerializedName("under_comment_id")
    @Expose
    private String under_comment_id;
    @SerializedName("user_uid")
    @Expose
    private String user_uid;
    /**
     * This is the only *_id field in this class stored as an int. An absent key gives 0, which
     * callers cannot tell from a real 0.
     */
    @SerializedName("work_type_id")
    @Expose
    private int work_type_id;

    public String getUnder_comment_id() {
        return under_comment_id;
    }

    public void setUnder_comment_id(String under_comment_id) {
        this.under_comment_id = under_comment_id;
    }

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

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

    public String getHot_level() {
        return hot_level;
    }

    public void setHot_level(String hot_level) {
        this.hot_level = hot_level;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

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

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public String getTarget_user_nick_name() {
        return target_user_nick_name;
    }

    public void setTarget_user_nick_name(String target_user_nick_name) {
        this.target_user_nick_name = target_user_nick_name;
    }

    public String getTarget_user_uid() {
        return target_user_uid;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }
}
