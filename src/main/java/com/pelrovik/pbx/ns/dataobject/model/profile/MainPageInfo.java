/*
 * Holds one decoded response with three parts: a single UserInfo block, a list of UserTitle
 * entries and a list of UserAccount entries. Gson binds each part to the JSON key named in its
 * @SerializedName and fills the fields directly. Callers then read or replace the parts through
 * the getters and setters, which hand out and store list references as they are, with no copy.
 * None of the nested classes has logic, so their behaviour comes from how Gson maps JSON values
 * onto the declared field types.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no constructor, so Gson uses the implicit no-argument one, and the list initializers
 * below run before any JSON is applied.
 */
public class MainPageInfo {

    /**
     * Stays null when the response has no user_info key, so readers of getUser_info must handle
     * null before reaching any count.
     */
    @Expose
    @SerializedName("user_info")
    private UserInfo user_info;
    /**
     * Starts as an empty list, so a response without user_titles gives an empty list, while an
     * explicit JSON null replaces it with null.
     */
    @Expose
    @SerializedName("user_titles")
    private List<UserTitle> user_titles = new ArrayList<UserTitle>();
    /**
     * Defaults the same way as user_titles: empty when the key is absent, null when the JSON sends
     * null.
     */
    @Expose
    @SerializedName("user_accounts")
    private List<UserAccount> user_accounts = new ArrayList<UserAccount>();

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public List<UserTitle> getUser_titles() {
        return user_titles;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show through getUser_titles.
     */
    public void setUser_titles(List<UserTitle> user_titles) {
        this.user_titles = user_titles;
    }

    public List<UserAccount> getUser_accounts() {
        return user_accounts;
    }

    /**
     * Stores the reference as given, so passing null undoes the empty-list default set at
     * construction.
     */
    public void setUser_accounts(List<UserAccount> user_accounts) {
        this.user_accounts = user_accounts;
    }

    /**
     * Profile block of the response; its string fields, birthday included, are kept exactly as
     * sent, with no parsing of their format.
     */
    public static class UserInfo {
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
         * Numeric code held as an int, so a missing key leaves 0, which cannot be told apart from
         * an explicit 0.
         */
        @Expose
        @SerializedName("gender")
        private int gender;
        @Expose
        @SerializedName("birthday")
        private String birthday;
        @Expose
        @SerializedName("introduction")
        private String introduction;
        /**
         * The three region ids are separate ints, and the code does not check that they agree with
         * each other.
         */
        @Expose
        @SerializedName("region_country_id")
        private int region_country_id;
        @Expose
        @SerializedName("region_province_id")
        private int region_province_id;
        @Expose
        @SerializedName("region_city_id")
        private int region_city_id;
        @Expose
        @SerializedName("experience_value")
        private int experience_value;
        @Expose
        @SerializedName("point")
        private int point;
        @Expose
        @SerializedName("user_rank_id")
        private int user_rank_id;
        /**
         * followed_count and be_followed_count are separate JSON keys; nothing here derives one
         * from the other or from any list.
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
        @SerializedName("collected_work_model_count")
        private int collected_work_model_count;
        @Expose
        @SerializedName("collected_work_motion_count")
        private int collected_work_motion_count;
        /**
         * Held as an int rather than a boolean, so Gson expects a JSON number here, and a JSON
         * true or false fails the parse.
         */
        @Expose
        @SerializedName("social_account_private")
        private int social_account_private;
        @Expose
        @SerializedName("collection_private")
        private int collection_private;
        /**
         * An int, so a JSON number outside the int range, such as 3000000000, makes Gson throw
         * instead of storing a truncated value.
         */
        @Expose
        @SerializedName("account_disabled_at")
        private int account_disabled_at;
        @Expose
        @SerializedName("account_disable_days")
        private int account_disable_days;
        /**
         * Raw status code passed through unchanged; this class gives no meaning to its values.
         */
        @Expose
        @SerializedName("status")
        private int status;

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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getRegion_country_id() {
            return region_country_id;
        }

        public void setRegion_country_id(int region_country_id) {
            this.region_country_id = region_country_id;
        }

        public int getRegion_province_id() {
            return region_province_id;
        }

        public void setRegion_province_id(int region_province_id) {
            this.region_province_id = region_province_id;
        }

        public int getRegion_city_id() {
            return region_city_id;
        }

        public void setRegion_city_id(int region_city_id) {
            this.region_city_id = region_city_id;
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

        public int getUser_rank_id() {
            return user_rank_id;
        }

        public void setUser_rank_id(int user_rank_id) {
            this.user_rank_id = user_rank_id;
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

        public int getCollected_work_model_count() {
            return collected_work_model_count;
        }

        public void setCollected_work_model_count(int collected_work_model_count) {
            this.collected_work_model_count = collected_work_model_count;
        }

        public int getCollected_work_motion_count() {
            return collected_work_motion_count;
        }

        public void setCollected_work_motion_count(int collected_work_motion_count) {
            this.collected_work_motion_count = collected_work_motion_count;
        }

        public int getSocial_account_private() {
            return social_account_private;
        }

        public void setSocial_account_private(int social_account_private) {
            this.social_account_private = social_account_private;
        }

        public int getCollection_private() {
            return collection_private;
        }

        public void setCollection_private(int collection_private) {
            this.collection_private = collection_private;
        }

        public int getAccount_disabled_at() {
            return account_disabled_at;
        }

        public void setAccount_disabled_at(int account_disabled_at) {
            this.account_disabled_at = account_disabled_at;
        }

        public int getAccount_disable_days() {
            return account_disable_days;
        }

        public void setAccount_disable_days(int account_disable_days) {
            this.account_disable_days = account_disable_days;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Declares no fields, so each element of user_titles decodes to an empty object and whatever
     * keys it held are dropped.
     */
    public static class UserTitle {
    }

    /**
     * Has fields but no getters or setters, so outside this class its values can be reached only
     * by reflection, which is how Gson fills them.
     */
    public static class UserAccount {
        @Expose
        @SerializedName("user_account_id")
        private int user_account_id;
        @Expose
        @SerializedName("user_account_type_id")
        private int user_account_type_id;
        /**
         * The type name arrives beside the type id, and the class does not check that the two
         * match.
         */
        @Expose
        @SerializedName("user_account_type_name")
        private String user_account_type_name;
        /**
         * Free-form text kept as received.
         */
        @Expose
        @SerializedName("content")
        private String content;
    }
}
