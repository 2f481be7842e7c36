/*
 * Wraps one Credentials block read from the JSON key "Credentials". Its four string fields match
 * the keys AccessKeyId, AccessKeySecret, SecurityToken and Expiration exactly, capitals included.
 * All values are held as plain strings, with no parsing or checks.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StsObject {
    @Expose
    @SerializedName(value = "Credentials")
    private Credentials Credentials;

    /**
     * A new object starts with an empty Credentials, so getCredentials is not null. If Gson builds
     * the object through this constructor and the key is absent, the empty block stays and its
     * four strings are null.
     */
    public StsObject() {
        this.Credentials = new Credentials();
    }

    public com.pelrovik.pbx.ns.dataobject.model.StsObject.Credentials getCredentials() {
        return Credentials;
    }

    /**
     * Accepts null, after which getCredentials returns null despite the constructor's default.
     */
    public void setCredentials(com.pelrovik.pbx.ns.dataobject.model.StsObject.Credentials credentials) {
        Credentials = credentials;
    }

    /**
     * The capitalised field names match the capitalised JSON keys one for one.
     */
    public static class Credentials {
        @Expose
        @SerializedName(value = "AccessKeyId")
        private String AccessKeyId;

        @Expose
        @SerializedName(value = "AccessKeySecret")
        private String AccessKeySecret;

        @Expose
        @SerializedName(value = "SecurityToken")
        private String SecurityToken;

        /**
         * Kept as text; nothing here compares it with the current time, so any expiry check is up
         * to the caller.
         */
        @Expose
        @SerializedName(value = "Expiration")
        private String Expiration;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }
    }
}
