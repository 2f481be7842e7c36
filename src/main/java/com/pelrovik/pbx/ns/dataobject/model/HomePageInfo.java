/*
 * Holds one decoded home page payload as four lists: banners, models, motions and new works. Each
 * element is a nested static class whose fields Gson fills from the JSON key named in its
 * SerializedName. Every list starts empty, so a payload that leaves out a key still gives an empty
 * list, not null, as long as the object is built through its no-argument constructor. Gson reads
 * and writes the fields directly rather than through the accessors, so renaming a getter does not
 * change the JSON. Every field carries Expose, so a Gson instance set to skip unmarked fields
 * still handles all of them.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据
 */

public class HomePageInfo {
    /**
     * Read from the "banners" array, with elements kept in the order the JSON array gives them.
     */
    @Expose
    @SerializedName(value = "banners")
    private List<BannerDataItem> banners = new ArrayList<>();

    /**
     * Filled from the "models" array; each element is a ModelDataItem.
     */
    @Expose
    @SerializedName(value = "models")
    private List<ModelDataItem> models = new ArrayList<>();

    /**
     * Filled from the "motions" array; each element has the same shape as a model entry but its
     * own class.
     */
    @Expose
    @SerializedName(value = "motions")
    private List<MotionDataItem> motions = new ArrayList<>();

    /**
     * The underscore in the name matches the key "new_works", and the accessor names getNew_works
     * and setNew_works follow it.
     */
    @Expose
    @SerializedName(value = "new_works")
    private List<NewWorkItem> new_works = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object.
     */
    public List<BannerDataItem> getBanners() {
        return banners;
    }

    /**
     * Replaces the whole list; null is accepted and makes getBanners return null, which undoes the
     * empty default.
     */
    public void setBanners(List<BannerDataItem> banners) {
        this.banners = banners;
    }

    /**
     * Returns the live list, as getBanners does, so callers that change it change this object.
     */
    public List<ModelDataItem> getModels() {
        return models;
    }

    /**
     * Stores the given list without copying it, so later changes to the caller's list show up
     * here.
     */
    public void setModels(List<ModelDataItem> models) {
        this.models = models;
    }

    public List<MotionDataItem> getMotions() {
        return motions;
    }

    public void setMotions(List<MotionDataItem> motions) {
        this.motions = motions;
    }

    /**
     * Returns the live list, so code that only reads it should not add to it.
     */
    public List<NewWorkItem> getNew_works() {
        return new_works;
    }

    /**
     * Null is stored as given, so getNew_works can return null after this call.
     */
    public void setNew_works(List<NewWorkItem> new_works) {
        this.new_works = new_works;
    }

    /**
     * One entry of "new_works". Unlike the model and motion entries it has work_name instead of
     * name, adds audited_at and nick_name, and has no like_status.
     */
    public static class NewWorkItem{
        /**
         * An absent key leaves 0, so a 0 here cannot be told apart from a missing value.
         */
        @Expose
        @SerializedName(value = "work_type_id")
        private int work_type_id;
        @Expose
        @SerializedName(value = "work_uuid")
        private String work_uuid;
        @Expose
        @SerializedName(value = "work_name")
        private String work_name;
        @Expose
        @SerializedName(value = "cover")
        private String cover;
        /**
         * The three counters are plain ints that stay 0 when the payload leaves them out.
         */
        @Expose
        @SerializedName(value = "visited_count")
        private int visited_count;
        @Expose
        @SerializedName(value = "commented_count")
        private int commented_count;
        @Expose
        @SerializedName(value = "downloaded_count")
        private int downloaded_count;
        /**
         * Both times stay the raw strings from the payload; nothing in this class parses them or
         * checks their format.
         */
        @Expose
        @SerializedName(value = "audited_at")
        private String audited_at;
        @Expose
        @SerializedName(value = "created_at")
        private String created_at;
        /**
         * user_uid and nick_name come as separate keys; nothing here checks that they belong to
         * the same user.
         */
        @Expose
        @SerializedName(value = "user_uid")
        private String user_uid;
        @Expose
        @SerializedName(value = "nick_name")
        private String nick_name;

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

        public int getCommented_count() {
            return commented_count;
        }

        public void setCommented_count(int commented_count) {
            this.commented_count = commented_count;
        }

        public int getDownloaded_count() {
            return downloaded_count;
        }

        public void setDownloaded_count(int downloaded_count) {
            this.downloaded_count = downloaded_count;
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
    }

    /**
     * Has the same fields, keys and accessors as ModelDataItem; the two differ only in which home
     * page list they are read from.
     */
    public static class MotionDataItem {
        @Expose
        @SerializedName(value = "work_type_id")
        private int work_type_id;
        @Expose
        @SerializedName(value = "work_uuid")
        private String work_uuid;
        @Expose
        @SerializedName(value = "name")
        private String name;
        @Expose
        @SerializedName(value = "visited_count")
        private int visited_count;
        @Expose
        @SerializedName(value = "commented_count")
        private int commented_count;
        @Expose
        @SerializedName(value = "downloaded_count")
        private int downloaded_count;
        @Expose
        @SerializedName(value = "user_uid")
        private String user_uid;
        @Expose
        @SerializedName(value = "nick_name")
        private String nick_name;
        @Expose
        @SerializedName(value = "cover")
        private String cover;
        @Expose
        @SerializedName(value = "created_at")
        private String created_at;
        /**
         * A plain int whose values are not interpreted anywhere in this class; an absent key gives
         * 0.
         */
        @Expose
        @SerializedName(value = "like_status")
        private int like_status;

        /**
         * Accessors for like_status come first, ahead of the field order, which has no effect on
         * the JSON binding.
         */
        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
        }

        public int getWork_type_id() {
            return work_type_id;
        }

        public void setWork_type_id(int work_type_id) {
            this.work_type_id = work_type_id;
        }

        /**
         * Returns the work's uuid string exactly as received, or null if the key was missing.
         */
        public String getWork_uuid() {
            return work_uuid;
        }

        public void setWork_uuid(String work_uuid) {
            this.work_uuid = work_uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVisited_count() {
            return visited_count;
        }

        public void setVisited_count(int visited_count) {
            this.visited_count = visited_count;
        }

        public int getCommented_count() {
            return commented_count;
        }

        public void setCommented_count(int commented_count) {
            this.commented_count = commented_count;
        }

        public int getDownloaded_count() {
            return downloaded_count;
        }

        public void setDownloaded_count(int downloaded_count) {
            this.downloaded_count = downloaded_count;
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
    }

    /**
     * One entry of the "models" list, with the same keys as MotionDataItem, so a change to one
     * should be weighed against the other.
     */
    public static class ModelDataItem {
        @Expose
        @SerializedName(value = "work_type_id")
        private int work_type_id;
        @Expose
        @SerializedName(value = "work_uuid")
        private String work_uuid;
        @Expose
        @SerializedName(value = "name")
        private String name;
        @Expose
        @SerializedName(value = "visited_count")
        private int visited_count;
        @Expose
        @SerializedName(value = "commented_count")
        private int commented_count;
        @Expose
        @SerializedName(value = "downloaded_count")
        private int downloaded_count;
        @Expose
        @SerializedName(value = "user_uid")
        private String user_uid;
        @Expose
        @SerializedName(value = "nick_name")
        private String nick_name;
        @Expose
        @SerializedName(value = "cover")
        private String cover;
        @Expose
        @SerializedName(value = "created_at")
        private String created_at;
        /**
         * Read as an int with no mapping to named states here; 0 when the key is absent.
         */
        @Expose
        @SerializedName(value = "like_status")
        private int like_status;

        /**
         * Returns the raw int as decoded.
         */
        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVisited_count() {
            return visited_count;
        }

        public void setVisited_count(int visited_count) {
            this.visited_count = visited_count;
        }

        public int getCommented_count() {
            return commented_count;
        }

        public void setCommented_count(int commented_count) {
            this.commented_count = commented_count;
        }

        public int getDownloaded_count() {
            return downloaded_count;
        }

        public void setDownloaded_count(int downloaded_count) {
            this.downloaded_count = downloaded_count;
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
    }

    /**
     * One entry of "banners". The image and url are plain strings and type is an int code, all
     * kept exactly as received.
     */
    public static class BannerDataItem {

        @Expose
        @SerializedName(value = "name")
        private String name;

        @Expose
        @SerializedName(value = "image")
        private String image;

        @Expose
        @SerializedName(value = "url")
        private String url;

        /**
         * The id is 0 when the payload omits it, which cannot be told apart from a real id of 0.
         */
        @Expose
        @SerializedName(value = "banner_id")
        private int banner_id;

        /**
         * An int with no meaning assigned in this class; code that branches on it must know the
         * values the server sends.
         */
        @Expose
        @SerializedName(value = "type")
        private int type;

        /**
         * Accessor order differs from field order; Gson binds by field, so this has no effect on
         * decoding.
         */
        public int getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(int banner_id) {
            this.banner_id = banner_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns the url string as received, with no check that it is well formed.
         */
        public String getUrl() {
            return url;
        }

        /**
         * Stores the value with no check; null or empty strings pass through.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
