/*
 * Describes one entry of a blocked-user list as decoded by Gson: the entry's own id, the to_user
 * side's nickname, headimg, uid and account_authentication, and an updated_at value kept as text.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileBlackList {

    /**
     * Held as a String even though it is an id, so a numeric JSON value is read as its text form.
     */
    @Expose
    @SerializedName("user_black_list_id")
    private String user_black_list_id;
    /**
     * The only field whose Java name differs from its JSON key: it reads
     * to_user_account_authentication, so renaming the field keeps the wire name, while editing the
     * annotation changes it.
     */
    @Expose
    @SerializedName("to_user_account_authentication")
    private String account_authentication;
    @Expose
    @SerializedName("to_user_nick_name")
    private String to_user_nick_name;
    @Expose
    @SerializedName("to_user_headimg")
    private String to_user_headimg;
    @Expose
    @SerializedName("to_user_uid")
    private String to_user_uid;
    /**
     * Kept as raw text with no date parsing here, so the server's format reaches callers
     * untouched.
     */
    @Expose
    @SerializedName("updated_at")
    private String updated_at;

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

    public String getTo_user_headimg() {
        return to_user_headimg;
    }

    public void setTo_user_headimg(String to_user_headimg) {
        this.to_user_headimg = to_user_headimg;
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

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUser_black_list_id() {
        return user_black_list_id;
    }

    public void setUser_black_list_id(String user_black_list_id) {
        this.user_black_list_id = user_black_list_id;
    }
}
