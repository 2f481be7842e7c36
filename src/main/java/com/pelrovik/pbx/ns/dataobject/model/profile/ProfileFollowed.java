/*
 * Maps one followship record from the to_user side: the other user's id, uid, nickname, headimg,
 * introduction and account_authentication, with the followship id and a numeric status. It has the
 * same shape as ProfileFans, but every user key starts with to_user_, so decoding one class's JSON
 * into the other leaves its user fields null.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFollowed {

    @Expose
    @SerializedName("user_followship_id")
    private String user_followship_id;
    @Expose
    @SerializedName("to_user_headimg")
    private String to_user_headimg;
    /**
     * Kept as a String although it is an id, so a numeric JSON value is stored as its text.
     */
    @Expose
    @SerializedName("to_user_id")
    private String to_user_id;
    @Expose
    @SerializedName("to_user_introduction")
    private String to_user_introduction;
    @Expose
    @SerializedName("to_user_nick_name")
    private String to_user_nick_name;
    @Expose
    @SerializedName("to_user_uid")
    private String to_user_uid;
    /**
     * Status code held as an int, so a missing key gives 0 and a JSON string that is not a number
     * makes the parse fail.
     */
    @Expose
    @SerializedName("status")
    private int status;
    /**
     * Bound to to_user_account_authentication although the field name lacks the prefix; the
     * annotation, not the field name, decides the key.
     */
    @Expose
    @SerializedName("to_user_account_authentication")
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

    public String getTo_user_headimg() {
        return to_user_headimg;
    }

    public void setTo_user_headimg(String to_user_headimg) {
        this.to_user_headimg = to_user_headimg;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getTo_user_introduction() {
        return to_user_introduction;
    }

    public void setTo_user_introduction(String to_user_introduction) {
        this.to_user_introduction = to_user_introduction;
    }

    public String getTo_user_nick_name() {
        return to_user_nick_name;
    }

    public void setTo_user_nick_name(String to_user_nick_name) {
        this.to_user_nick_name = to_user_nick_name;
    }

    public String getTo_user_uid() {
        return to_user_uid;
    }

    public void setTo_user_uid(String to_user_uid) {
        this.to_user_uid = to_user_uid;
    }

    public String getUser_followship_id() {
        return user_followship_id;
    }

    public void setUser_followship_id(String user_followship_id) {
        this.user_followship_id = user_followship_id;
    }
}
