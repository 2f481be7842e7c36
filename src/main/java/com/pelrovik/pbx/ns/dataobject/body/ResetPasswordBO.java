package com.pelrovik.pbx.ns.dataobject.body;

/**
 * Sets a new password after an SMS code check. mobile stays unset, and so out of the JSON, when the
 * account comes from the token.
 */
public class ResetPasswordBO {

    private String mobile;
    private String password;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
