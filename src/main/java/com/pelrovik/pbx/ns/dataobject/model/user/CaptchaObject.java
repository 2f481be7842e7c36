package com.pelrovik.pbx.ns.dataobject.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A captcha: "key" names it when the answer is sent back, "img" is the picture as
 * "<prefix>,<base64>".
 */
public class CaptchaObject {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("img")
    private String img;

    public String getKey() {
        return key;
    }

    public String getImg() {
        return img;
    }
}
