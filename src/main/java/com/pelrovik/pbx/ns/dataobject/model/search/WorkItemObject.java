/*
 * Represents one work entry in search results, mapped by Gson from snake_case JSON keys onto
 * private fields, with getters and setters that only read and write them. No field has a default,
 * so missing keys leave ints at 0 and Strings at null. The user_uid, nick_name, audited_at and
 * created_at keys share names and types with the article and illustration entries in this package.
 */
package com.pelrovik.pbx.ns.dataobject.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkItemObject {

    @Expose
    @SerializedName("work_id")
    private int work_id;

    /**
     * work_type_id and download_type stay raw ints, and nothing here maps them to named values, so
     * any code the server sends passes through unchanged.
     */
    @Expose
    @SerializedName("work_type_id")
    private int work_type_id;

    @Expose
    @SerializedName("work_uuid")
    private String work_uuid;

    /**
     * The title key here is work_name, whereas the article and illustration entries use name, so
     * code that handles several entry types cannot read the title through one key.
     */
    @Expose
    @SerializedName("work_name")
    private String work_name;

    @Expose
    @SerializedName("introduction")
    private String introduction;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("visited_count")
    private int visited_count;

    /**
     * downloaded_count and collected_count are int; a fractional or out-of-range JSON number makes
     * Gson fail the whole parse.
     */
    @Expose
    @SerializedName("downloaded_count")
    private int downloaded_count;

    @Expose
    @SerializedName("collected_count")
    private int collected_count;

    @Expose
    @SerializedName("download_type")
    private int download_type;

    @Expose
    @SerializedName("user_uid")
    private String user_uid;

    @Expose
    @SerializedName("nick_name")
    private String nick_name;

    @Expose
    @SerializedName("audited_at")
    private String audited_at;

    @Expose
    @SerializedName("created_at")
    private String created_at;

    public int getWork_id() {
        return work_id;
    }

    public void setWork_id(int work_id) {
        this.work_id = work_id;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(int visited_count) {
        this.visited_count = visited_count;
    }

    public int getDownloaded_count() {
        return downloaded_count;
    }

    public void setDownloaded_count(int downloaded_count) {
        this.downloaded_count = downloaded_count;
    }

    public int getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(int collected_count) {
        this.collected_count = collected_count;
    }

    public int getDownload_type() {
        return download_type;
    }

    public void setDownload_type(int download_type) {
        this.download_type = download_type;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAudited_at() {
        return audited_at;
    }

    public void setAudited_at(String audited_at) {
        this.audited_at = audited_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
