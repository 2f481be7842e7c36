/*
 * Holds one JSON record for Gson. Every private field has an @SerializedName key identical to its
 * own name and an @Expose mark, so Gson fills and writes the fields one to one by reflection. The
 * getters and setters are plain pass-throughs for other code. Counts, point, status, type and
 * work_type_id are primitive ints. Timestamps, text and uuids are Strings kept exactly as
 * received, with no parsing. Instances share no state, and no call order is required.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户作品对象
 */

public class ProfileManageObject {
    @SerializedName(value = "audited_at")
    @Expose
    private String audited_at;

    /**
     * An int field stays 0 when its key is missing, so an absent count looks the same as a real
     * count of 0. Gson also accepts a quoted numeric string here: "12" becomes 12. A non-numeric
     * string such as "abc" makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName(value = "collected_count")
    @Expose
    private int collected_count;

    @SerializedName(value = "commented_count")
    @Expose
    private int commented_count;

    @SerializedName(value = "cover")
    @Expose
    private String cover;

    /**
     * Timestamps are raw Strings and are null when their key is absent. No format is fixed here,
     * so any ordering or date arithmetic needs the caller to parse them first.
     */
    @SerializedName(value = "created_at")
    @Expose
    private String created_at;

    @SerializedName(value = "disable_at")
    @Expose
    private String disable_at;

    @SerializedName(value = "introduction")
    @Expose
    private String introduction;

    @SerializedName(value = "liked_count")
    @Expose
    private int liked_count;

    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "point")
    @Expose
    private int point;

    @SerializedName(value = "published_at")
    @Expose
    private String published_at;

    @SerializedName(value = "shared_count")
    @Expose
    private int shared_count;

    /**
     * status, type and campaign_status are bare ints with no constants or range checks in this
     * class. Any integer the JSON holds is stored unchanged, and a missing key leaves 0.
     */
    @SerializedName(value = "status")
    @Expose
    private int status;

    @SerializedName(value = "submitted_at")
    @Expose
    private String submitted_at;

    @SerializedName(value = "type")
    @Expose
    private int type;

    @SerializedName(value = "type_name")
    @Expose
    private String type_name;

    @SerializedName(value = "visited_count")
    @Expose
    private int visited_count;

    @SerializedName(value = "campaign_status")
    @Expose
    private int campaign_status;

    @SerializedName(value = "downloaded_count")
    @Expose
    private int downloaded_count;

    /**
     * work_type_id is an int here but a String in ProfileSaveObject. The same key therefore needs
     * conversion before values from the two classes are compared.
     */
    @SerializedName(value = "work_type_id")
    @Expose
    private int work_type_id;

    @SerializedName(value = "work_name")
    @Expose
    private String work_name;

    /**
     * Each of the three uuid fields is set only when its own key appears in the JSON. Several of
     * them can be null at once, so callers must check which ones are non-null before using them.
     */
    @SerializedName(value = "work_uuid")
    @Expose
    private String work_uuid;

    @SerializedName(value = "article_uuid")
    @Expose
    private String article_uuid;

    @SerializedName(value = "illustration_uuid")
    @Expose
    private String illustration_uuid;


    /**
     * Gson reads and writes the fields directly rather than calling these accessors. Logic added
     * to a getter or setter will therefore not run during parsing or serialization.
     */
    public String getAudited_at() {
        return audited_at;
    }

    public void setAudited_at(String audited_at) {
        this.audited_at = audited_at;
    }

    public int getCollected_count() {
        return collected_count;
    }

    public void setCollected_count(int collected_count) {
        this.collected_count = collected_count;
    }

    public int getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(int commented_count) {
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(int liked_count) {
        this.liked_count = liked_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public int getShared_count() {
        return shared_count;
    }

    public void setShared_count(int shared_count) {
        this.shared_count = shared_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubmitted_at() {
        return submitted_at;
    }

    public void setSubmitted_at(String submitted_at) {
        this.submitted_at = submitted_at;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getVisited_count() {
        return visited_count;
    }

    public void setVisited_count(int visited_count) {
        this.visited_count = visited_count;
    }

    public int getCampaign_status() {
        return campaign_status;
    }

    public void setCampaign_status(int campaign_status) {
        this.campaign_status = campaign_status;
    }

    public int getDownloaded_count() {
        return downloaded_count;
    }

    public void setDownloaded_count(int downloaded_count) {
        this.downloaded_count = downloaded_count;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }
}
