package com.pelrovik.pbx.ns.dataobject.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country the SMS service reaches: its calling code and its name in its own language.
 */
public class SmsCountryCode {

    @Expose
    @SerializedName("country_code")
    private int country_code;

    @Expose
    @SerializedName("name_local")
    private String name_local;

    public int getCountry_code() {
        return country_code;
    }

    public String getName_local() {
        return name_local;
    }
}
