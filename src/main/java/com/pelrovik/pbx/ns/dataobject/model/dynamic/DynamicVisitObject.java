/*
 * Maps one often-visited user from JSON into four read-only strings. The id comes under the key
 * "uid", not the "user_uid" used by the feed entries.
 */
package com.pelrovik.pbx.ns.dataobject.model.dynamic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user the reader visits often.
 */
public class DynamicVisitObject {

    /**
     * Mapped from the key "uid", unlike the user_uid fields in the message classes.
     */
    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("nick_name")
    private String nick_name;

    @Expose
    @SerializedName("headimg")
    private String headimg;

    @Expose
    @SerializedName("account_authentication")
    private String account_authentication;

    public String getUid() {
        return uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getAccount_authentication() {
        return account_authentication;
    }
}
