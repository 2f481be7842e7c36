package com.pelrovik.pbx.ns.dataobject.body;

/**
 * Asks for an SMS code after a captcha. type is 1 to register, 2 to log in, 3 to reset the
 * password. captchaKey is the key the captcha came with, captchaValue the text the user read from
 * it.
 */
public class GetVerificationCodeBO {

    private int type;
    private String mobile;
    private int country_code;
    private String captchaKey;
    private String captchaValue;

    public void setType(int type) {
        this.type = type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCountry_code() {
        return country_code;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setCaptchaValue(String captchaValue) {
        this.captchaValue = captchaValue;
    }
}
