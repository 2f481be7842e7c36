/*
 * Carries a download target as Gson maps it from JSON: a URL, the original file name, and a
 * traffic limit held both as an int and as a separate text value. There are only accessors;
 * nothing checks the URL or relates the two limit fields.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadObject
{

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("origin_file_name")
    @Expose
    private String origin_file_name;

    @SerializedName("trafic_limit")
    @Expose
    private int trafic_limit;

    @SerializedName("trafic_limit_value")
    @Expose
    private String trafic_limit_value;

    public String getUrl()
    {
        return url;
    }

    public void setUrl( String url )
    {
        this.url = url;
    }

    public String getOrigin_file_name()
    {
        return origin_file_name;
    }

    public void setOrigin_file_name( String origin_file_name )
    {
        this.origin_file_name = origin_file_name;
    }

    public int getTrafic_limit()
    {
        return trafic_limit;
    }

    public void setTrafic_limit( int trafic_limit )
    {
        this.trafic_limit = trafic_limit;
    }

    public String getTrafic_limit_value()
    {
        return trafic_limit_value;
    }

    public void setTrafic_limit_value( String trafic_limit_value )
    {
        this.trafic_limit_value = trafic_limit_value;
    }
}
