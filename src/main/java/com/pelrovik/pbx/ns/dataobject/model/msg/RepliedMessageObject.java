/*
 * Holds one record of a comment-style entry for Gson: its own content and status codes, the text
 * and ids of the parent and under comments, a target user, and fields describing a work. Each
 * field maps to the JSON key in its @SerializedName and carries @Expose. Gson assigns the fields
 * by reflection, and the accessors only copy them, so there is no shared state or call order. Most
 * ids are Strings, but work_type_id and work_user_id are ints, so values that look alike may need
 * conversion when they are matched.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepliedMessageObject {

    /**
     * Default Gson output omits this key when it is null. The same holds for every String field
     * below.
     */
    @SerializedName("account_authentication")
    @Expose
    private String account_authentication;
    /**
     * content and cover are plain strings, and nothing here limits their length or format.
     */
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * created_at and deleted_notify_at stay as raw strings, and deleted_notify_at is null whenever
     * the JSON lacks it.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("deleted_notify_at")
    @Expose
    private String deleted_notify_at;
    @SerializedName("headimg")
    @Expose
    private String headimg;
    /**
     * like_status, read_status, status and type are ints, so a missing key reads as 0. Their code
     * values are not defined in this class.
     */
    @SerializedName("like_status")
    @Expose
    private int like_status;
    @SerializedName("nick_name")
    @Expose
    private String nick_name;
    @SerializedName("parent_comment_content")
    @Expose
    private String parent_comment_content;
    /**
     * parent_id is a String, and Gson turns a JSON number into its text, so 15 becomes "15".
     * Comparing it with an int id needs parsing.
     */
    @SerializedName("parent_id")
    @Expose
    private String parent_id;
    @SerializedName("read_status")
    @Expose
    private int read_status;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * target_user_id, target_user_nick_name and target_user_uid are filled independently, so any
     * one of them can be null while the others are set.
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
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * under_comment_content and under_comment_id are separate keys, and this class does not check
     * that they agree.
     */
    @SerializedName("under_comment_content")
    @Expose
    private String under_comment_content;
    @SerializedName("under_comment_id")
    @Expose
    private String under_comment_id;
    /**
     * user_id, user_rank_id and user_uid are Strings that accept JSON numbers or strings alike.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("user_rank_id")
    @Expose
    private String user_rank_id;
    @SerializedName("user_uid")
    @Expose
    private String user_uid;
    /**
     * work_comment_id and work_id are Strings, while work_user_id further down is an int.
     */
    @SerializedName("work_comment_id")
    @Expose
    private String work_comment_id;
    @SerializedName("work_id")
    @Expose
    private String work_id;
    @SerializedName("work_name")
    @Expose
    private String work_name;
    /**
     * work_type_id and work_user_id are ints. Gson accepts a number or a numeric string such as
     * "7", but a non-numeric value or one beyond 2147483647 fails the whole parse.
     */
    @SerializedName("work_type_id")
    @Expose
    private int work_type_id;
    @SerializedName("work_user_id")
    @Expose
    private int work_user_id;
    /**
     * work_uuid is stored as given, with no format check.
     */
    @SerializedName("work_uuid")
    @Expose
    private String work_uuid;

    /**
     * The accessors below get or set one field each and perform no validation.
     */
    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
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

    public String getDeleted_notify_at() {
        return deleted_notify_at;
    }

    public void setDeleted_notify_at(String deleted_notify_at) {
        this.deleted_notify_at = deleted_notify_at;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getParent_comment_content() {
        return parent_comment_content;
    }

    public void setParent_comment_content(String parent_comment_content) {
        this.parent_comment_content = parent_comment_content;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnder_comment_content() {
        return under_comment_content;
    }

    public void setUnder_comment_content(String under_comment_content) {
        this.under_comment_content = under_comment_content;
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

    public String getWork_comment_id() {
        return work_comment_id;
    }

    public void setWork_comment_id(String work_comment_id) {
        this.work_comment_id = work_comment_id;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public int getWork_user_id() {
        return work_user_id;
    }

    public void setWork_user_id(int work_user_id) {
        this.work_user_id = work_user_id;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }


}
