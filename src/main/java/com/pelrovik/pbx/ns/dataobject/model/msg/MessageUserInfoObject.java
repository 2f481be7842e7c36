/*
 * Carries only the account_authentication and headimg keys for Gson, each bound by
 * @SerializedName. An absent key leaves its field null, and the accessors copy values without
 * checks.
 */
package com.pelrovik.pbx.ns.dataobject.model.msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageUserInfoObject {

    @SerializedName("account_authentication")
    @Expose
    private String account_authentication;
    @SerializedName("headimg")
    @Expose
    private String headimg;

    public String getAccount_authentication() {
        return account_authentication;
    }

    public void setAccount_authentication(String account_authentication) {
        this.account_authentication = account_authentication;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }



}
