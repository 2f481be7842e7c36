/*
 * Describes one author in a search result: profile fields, follow and membership flags, per-type
 * work counts and a list of sample works, all filled by Gson from snake_case JSON keys. The works
 * list's element type is the type parameter TObject, chosen by the caller at parse time. Gson sees
 * that type only when given a full generic type, for example new
 * TypeToken<AuthorObject<WorkItemObject>>(){}.getType(). Parsing with the raw AuthorObject.class
 * turns the elements into generic maps. The accessors only read and write fields, without checks.
 */
package com.pelrovik.pbx.ns.dataobject.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * TObject has no bound, so any element type compiles; user_works and its two accessors are the
 * only members that use it.
 */
public class AuthorObject<TObject> {

    @Expose
    @SerializedName("account_authentication")
    private String account_authentication;

    @Expose
    @SerializedName("be_followed_count")
    private int be_followed_count; //被关注数量

    @Expose
    @SerializedName("created_at")
    private String created_at; //创建时间

    @Expose
    @SerializedName("follow_ship_status")
    private int follow_ship_status; //关注状态

    @Expose
    @SerializedName("gender")
    private int gender; //性别

    @Expose
    @SerializedName("headimg")
    private String headimg; //头像

    @Expose
    @SerializedName("introduction")
    private String introduction;

    @Expose
    @SerializedName("is_member")
    private int is_member;

    @Expose
    @SerializedName("member_expired_at")
    private String member_expired_at;

    @Expose
    @SerializedName("nick_name")
    private String nick_name;

    @Expose
    @SerializedName("user_id")
    private int user_id;

    @Expose
    @SerializedName("user_rank_id")
    private int user_rank_id;

    @Expose
    @SerializedName("user_uid")
    private String user_uid;


    /**
     * Starts as an empty ArrayList, so JSON without user_works yields an empty list rather than
     * null. An explicit JSON null still overwrites it with null.
     */
    @Expose
    @SerializedName("user_works")
    private List<TObject> user_works = new ArrayList<TObject>();

    /**
     * These four per-type counts are read independently of user_works, so nothing makes them match
     * the size of that list.
     */
    @Expose
    @SerializedName("work_model_count")
    private int work_model_count;

    @Expose
    @SerializedName("work_motion_count")
    private int work_motion_count;
    @Expose
    @SerializedName("illustration_count")
    private int illustration_count;

    @Expose
    @SerializedName("article_count")
    private int article_count;

    /**
     * Returns the stored list itself, so adding or removing elements changes this object.
     * setUser_works likewise keeps the caller's list by reference and accepts null.
     */
    public List<TObject> getUser_works() {
        return user_works;
    }

    public void setUser_works(List<TObject> user_works) {
        this.user_works = user_works;
    }

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

    public int getBe_followed_count() {
        return be_followed_count;
    }

    public void setBe_followed_count(int be_followed_count) {
        this.be_followed_count = be_followed_count;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
       this.user_id = user_id;
    }

    public int getUser_rank_id() {
        return user_rank_id;
    }

    public void setUser_rank_id(int user_rank_id) {
        this.user_rank_id = user_rank_id;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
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
}
