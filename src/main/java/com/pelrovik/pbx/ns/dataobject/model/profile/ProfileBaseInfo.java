/*
 * Carries a short profile summary of nick_name, headimg, the is_auth and is_member values and a
 * user_rank_id, decoded by Gson from the matching JSON keys and read through plain accessors.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileBaseInfo {

    @Expose
    @SerializedName("nick_name")
    private String nick_name;
    @Expose
    @SerializedName("headimg")
    private String headimg;
    /**
     * Stored as an int, so the JSON must send a number here, and a missing key reads as 0.
     */
    @Expose
    @SerializedName("is_auth")
    private int is_auth;
    @Expose
    @SerializedName("user_rank_id")
    private int user_rank_id;
    /**
     * 是否是会员
     */
    @Expose
    @SerializedName("is_member")
    private int is_member;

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

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getUser_rank_id() {
        return user_rank_id;
    }

    public void setUser_rank_id(int user_rank_id) {
        this.user_rank_id = user_rank_id;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }
}
