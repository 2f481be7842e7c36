package com.pelrovik.pbx.ns.dataobject.body;

/**
 * Login by phone number. type 1 checks password, type 2 checks the SMS code; the other of the two
 * is sent empty.
 */
public class MobileLoginBO {

    private String mobile;
    private String provider;
    private int type;
    private String code;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
