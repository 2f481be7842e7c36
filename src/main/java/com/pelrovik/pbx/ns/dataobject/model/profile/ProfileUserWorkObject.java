/*
 * Holds one JSON record for Gson, binding each field to the JSON key equal to its name through
 * @SerializedName and marking it @Expose. Counts, point and status are Strings. work_type_id and
 * like_status are primitive ints, so these two default to 0 rather than null when their keys are
 * missing. Gson works on the fields by reflection, and the accessors are simple reference or value
 * copies.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户投稿作品对象
 */

public class ProfileUserWorkObject {
    @SerializedName(value = "audited_at")
    @Expose
    private String audited_at;

    /**
     * Counts are Strings here, while the same keys are ints in ProfileManageObject. Code moving
     * values between the two classes must parse or format them.
     */
    @SerializedName(value = "collected_count")
    @Expose
    private String collected_count;

    @SerializedName(value = "commented_count")
    @Expose
    private String commented_count;

    @SerializedName(value = "cover")
    @Expose
    private String cover;

    @SerializedName(value = "created_at")
    @Expose
    private String created_at;

    @SerializedName(value = "disable_at")
    @Expose
    private String disable_at;

    /**
     * downloaded_count, like the other counts, is null when absent rather than 0. A parse such as
     * Integer.parseInt would throw on that null.
     */
    @SerializedName(value = "downloaded_count")
    @Expose
    private String downloaded_count;

    @SerializedName(value = "liked_count")
    @Expose
    private String liked_count;

    @SerializedName(value = "point")
    @Expose
    private String point;

    @SerializedName(value = "shared_count")
    @Expose
    private String shared_count;

    @SerializedName(value = "status")
    @Expose
    private String status;

    @SerializedName(value = "submitted_at")
    @Expose
    private String submitted_at;

    @SerializedName(value = "visited_count")
    @Expose
    private String visited_count;

    /**
     * work_name and work_uuid are independent Strings, and either may be null after parsing.
     */
    @SerializedName(value = "work_name")
    @Expose
    private String work_name;

    /**
     * work_type_id is an int, unlike the String counts around it. A quoted numeric value like "4"
     * still parses to 4, while non-numeric text makes Gson throw.
     */
    @SerializedName(value = "work_type_id")
    @Expose
    private int work_type_id;

    @SerializedName(value = "work_uuid")
    @Expose
    private String work_uuid;

    /**
     * like_status is an int that defaults to 0. With default Gson settings it is always written on
     * output, even though null String fields are left out.
     */
    @SerializedName(value = "like_status")
    @Expose
    private int like_status;

    /**
     * Gson does not call these accessors. A validation added here affects only code that uses the
     * setters directly, not records produced from JSON.
     */
    public String getAudited_at() {
        return audited_at;
    }

    public void setAudited_at(String audited_at) {
        this.audited_at = audited_at;
    }

    public String getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(String collected_count) {
        this.collected_count = collected_count;
    }

    public String getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(String commented_count) {
        this.commented_count = commented_count;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDisable_at() {
        return disable_at;
    }

    public void setDisable_at(String disable_at) {
        this.disable_at = disable_at;
    }

    public String getDownloaded_count() {
        return downloaded_count;
    }

    public void setDownloaded_count(String downloaded_count) {
        this.downloaded_count = downloaded_count;
    }

    public String getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(String liked_count) {
        this.liked_count = liked_count;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getShared_count() {
        return shared_count;
    }

    public void setShared_count(String shared_count) {
        this.shared_count = shared_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubmitted_at() {
        return submitted_at;
    }

    public void setSubmitted_at(String submitted_at) {
        this.submitted_at = submitted_at;
    }

    public String getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(String visited_count) {
        this.visited_count = visited_count;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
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

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }
}
