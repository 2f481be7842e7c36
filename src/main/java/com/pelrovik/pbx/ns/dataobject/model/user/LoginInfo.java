/*
 * Gson model of the login answer, split into the token and the user it belongs to. Both nested
 * types have only getters, so their values come from deserialization alone. RegisterInfo extends
 * this class, so a change here also changes the register answer.
 */
package com.pelrovik.pbx.ns.dataobject.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The session handed out at login: the token and who is logged in.
 */
public class LoginInfo {

    @Expose
    @SerializedName("token")
    private Token token;

    @Expose
    @SerializedName("user_info")
    private UserInfo user_info;

    public Token getToken() {
        return token;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    /**
     * token_type, access_token and refresh_token are read as sent; nothing here checks or combines
     * them.
     */
    public static class Token {

        @Expose
        @SerializedName("token_type")
        private String token_type;

        @Expose
        @SerializedName("access_token")
        private String access_token;

        @Expose
        @SerializedName("refresh_token")
        private String refresh_token;

        public String getToken_type() {
            return token_type;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }

    /**
     * Identifies the signed-in user by uuid and gives the nick name to display; either is null if
     * the response omits it.
     */
    public static class UserInfo {

        @Expose
        @SerializedName("user_uuid")
        private String user_uuid;

        @Expose
        @SerializedName("nick_name")
        private String nick_name;

        public String getUser_uuid() {
            return user_uuid;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
