/*
 * Gson model of an app version record: app store package names, a download URL, minimum and new
 * version strings, publish time, update message and size. Every field carries @Expose and an
 * explicit @SerializedName, so it is read and written even by a Gson built to skip unexposed
 * fields, and its JSON key stays fixed if the Java field is renamed. Getters and setters pass the
 * stored references through unchanged.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppVersionObject {


    /**
     * Left uninitialised, so a response without app_store_packages leaves this null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("app_store_packages")
    private List<String> app_store_packages;

    @Expose
    @SerializedName("download_url")
    private String download_url ;

    /**
     * Versions stay strings as received; nothing here compares min_version with new_version.
     */
    @Expose
    @SerializedName("min_version")
    private String min_version;

    @Expose
    @SerializedName("new_version")
    private String new_version;

    @Expose
    @SerializedName("publish_time")
    private String publish_time;

    @Expose
    @SerializedName("update_message")
    private String update_message;

    /**
     * Size is kept as a string, so any units in the JSON pass through unparsed.
     */
    @Expose
    @SerializedName("version_size")
    private String version_size;

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getMin_version() {
        return min_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public String getVersion_size() {
        return version_size;
    }

    public void setVersion_size(String version_size) {
        this.version_size = version_size;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    public List<String> getApp_store_packages() {
        return app_store_packages;
    }

    public void setApp_store_packages(List<String> app_store_packages) {
        this.app_store_packages = app_store_packages;
    }
}
