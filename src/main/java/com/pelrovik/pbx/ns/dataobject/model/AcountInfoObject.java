package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The phone number bound to the account and its country calling code.
 */
public class AcountInfoObject {

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("country_code")
    private int country_code;

    public String getMobile() {
        return mobile;
    }

    public int getCountry_code() {
        return country_code;
    }
}
