/*
 * Holds a user profile decoded by Gson. It carries identity strings, a current rank id with its
 * name, follow and work counts, experience_value, point, coin_value, status and a created_at
 * string. It also holds a user_rank list of UserRank entries, each with an id, a name, a min_value
 * and a max_value. Every field maps one to one onto the JSON key in its annotation and has a
 * getter and a setter. Nothing here computes a value: the rank name, the counts and the list all
 * arrive from the response as they are.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds it through the implicit no-argument constructor, which is why the user_rank
 * initializer takes effect when that key is missing.
 */
public class ProfileInfo {

    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("nick_name")
    private String nick_name;
    @Expose
    @SerializedName("headimg")
    private String headimg;
    @Expose
    @SerializedName("background")
    private String background;
    /**
     * user_rank_id and user_rank_name arrive as two keys, and the class does not look the name up
     * in user_rank, so the two can disagree if the server sends them that way.
     */
    @Expose
    @SerializedName("user_rank_id")
    private int user_rank_id;
    @Expose
    @SerializedName("user_rank_name")
    private String user_rank_name;
    /**
     * Counts are ints filled straight from JSON, so a missing key gives 0 and a value above
     * 2147483647 fails the parse.
     */
    @Expose
    @SerializedName("followed_count")
    private int followed_count;
    @Expose
    @SerializedName("be_followed_count")
    private int be_followed_count;
    @Expose
    @SerializedName("work_model_count")
    private int work_model_count;
    @Expose
    @SerializedName("work_motion_count")
    private int work_motion_count;
    @Expose
    @SerializedName("experience_value")
    private int experience_value;
    @Expose
    @SerializedName("point")
    private int point;
    /**
     * coin_value sits beside point and experience_value as an independent int; no field here is
     * derived from another.
     */
    @Expose
    @SerializedName("coin_value")
    private int coin_value;
    @Expose
    @SerializedName("status")
    private int status;
    /**
     * Stored as the text received, so callers that need a date must parse it themselves.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * Empty by default, so callers can iterate getUser_rank when the key is absent; a JSON null
     * sets it to null instead.
     */
    @Expose
    @SerializedName("user_rank")
    private List<UserRank> user_rank = new ArrayList<>();

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getUser_rank_id() {
        return user_rank_id;
    }

    public void setUser_rank_id(int user_rank_id) {
        this.user_rank_id = user_rank_id;
    }

    public String getUser_rank_name() {
        return user_rank_name;
    }

    public void setUser_rank_name(String user_rank_name) {
        this.user_rank_name = user_rank_name;
    }

    public int getFollowed_count() {
        return followed_count;
    }

    public void setFollowed_count(int followed_count) {
        this.followed_count = followed_count;
    }

    public int getBe_followed_count() {
        return be_followed_count;
    }

    public void setBe_followed_count(int be_followed_count) {
        this.be_followed_count = be_followed_count;
    }

    public int getWork_model_count() {
        return work_model_count;
    }

    public void setWork_model_count(int work_model_count) {
        this.work_model_count = work_model_count;
    }

    public int getWork_motion_count() {
        return work_motion_count;
    }

    public void setWork_motion_count(int work_motion_count) {
        this.work_motion_count = work_motion_count;
    }

    public int getExperience_value() {
        return experience_value;
    }

    public void setExperience_value(int experience_value) {
        this.experience_value = experience_value;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getCoin_value() {
        return coin_value;
    }

    public void setCoin_value(int coin_value) {
        this.coin_value = coin_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<UserRank> getUser_rank() {
        return user_rank;
    }

    /**
     * Stores the given list by reference, and null is accepted and replaces the empty default.
     */
    public void setUser_rank(List<UserRank> user_rank) {
        this.user_rank = user_rank;
    }

    /**
     * One entry of the user_rank list; min_value and max_value are kept as sent, with no check
     * that min_value is not above max_value.
     */
    public static class UserRank {
        /**
         * Uses the same JSON key name as the outer user_rank_id but is a separate field, so
         * matching an entry to the outer id is left to callers.
         */
        @Expose
        @SerializedName("user_rank_id")
        private int user_rank_id;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Both limits are plain ints, so an entry sent with min_value 100 and max_value 499 is
         * stored as exactly those two numbers, with no adjustment or ordering.
         */
        @Expose
        @SerializedName("min_value")
        private int min_value;
        @Expose
        @SerializedName("max_value")
        private int max_value;

        public int getUser_rank_id() {
            return user_rank_id;
        }

        public void setUser_rank_id(int user_rank_id) {
            this.user_rank_id = user_rank_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMin_value() {
            return min_value;
        }

        public void setMin_value(int min_value) {
            this.min_value = min_value;
        }

        public int getMax_value() {
            return max_value;
        }

        public void setMax_value(int max_value) {
            this.max_value = max_value;
        }
    }
}
