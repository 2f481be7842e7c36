/*
 * Maps one follower record from JSON: the from_user side's id, uid, nickname, headimg,
 * introduction and account_authentication, plus the followship id and a numeric status. It has the
 * same shape as ProfileFollowed, with from_user_ keys in place of to_user_ keys. Gson fills it
 * through the @SerializedName bindings, and the accessors only read or replace single fields.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFans {

    /**
     * Kept as a String, so a numeric id in the JSON is stored as its text.
     */
    @Expose
    @SerializedName("user_followship_id")
    private String user_followship_id;
    @Expose
    @SerializedName("from_user_headimg")
    private String from_user_headimg;
    /**
     * from_user_id and from_user_uid are separate keys and both are kept; the code does not relate
     * one to the other.
     */
    @Expose
    @SerializedName("from_user_id")
    private String from_user_id;
    @Expose
    @SerializedName("from_user_introduction")
    private String from_user_introduction;
    @Expose
    @SerializedName("from_user_nick_name")
    private String from_user_nick_name;
    @Expose
    @SerializedName("from_user_uid")
    private String from_user_uid;
    /**
     * An int code that stays 0 when the key is absent, and a non-numeric JSON value fails the
     * parse.
     */
    @Expose
    @SerializedName("status")
    private int status;
    /**
     * The Java name drops the from_user_ prefix while the JSON key keeps it, so the getter is
     * getAccount_authentication, not getFrom_user_account_authentication.
     */
    @Expose
    @SerializedName("from_user_account_authentication")
    private String account_authentication;

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFrom_user_headimg() {
        return from_user_headimg;
    }

    public void setFrom_user_headimg(String from_user_headimg) {
        this.from_user_headimg = from_user_headimg;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public String getFrom_user_introduction() {
        return from_user_introduction;
    }

    public void setFrom_user_introduction(String from_user_introduction) {
        this.from_user_introduction = from_user_introduction;
    }

    public String getFrom_user_nick_name() {
        return from_user_nick_name;
    }

    public void setFrom_user_nick_name(String from_user_nick_name) {
        this.from_user_nick_name = from_user_nick_name;
    }

    public String getFrom_user_uid() {
        return from_user_uid;
    }

    public void setFrom_user_uid(String from_user_uid) {
        this.from_user_uid = from_user_uid;
    }

    public String getUser_followship_id() {
        return user_followship_id;
    }

    public void setUser_followship_id(String user_followship_id) {
        this.user_followship_id = user_followship_id;
    }

}
