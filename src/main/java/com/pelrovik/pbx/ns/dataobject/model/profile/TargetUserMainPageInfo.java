/*
 * Holds a parsed response describing another user's main page, bound to JSON by Gson. The
 * top-level keys user_info and target_user_info and the four target_user_* arrays map onto fields
 * through @SerializedName, and the nested static classes give the shape of each object and array
 * element. Gson builds the tree through the implicit no-argument constructors and writes the
 * fields directly; callers then read it through the getters. The four lists start as empty
 * ArrayLists, so a response that omits one of those keys still gives an empty list. The two object
 * fields have no initializer and stay null when their key is absent.
 */
package com.pelrovik.pbx.ns.dataobject.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root object of the response. Its accessor names keep the snake_case of the JSON keys, except for
 * getUserInfo and setUserInfo, which follow the camelCase field userInfo.
 */
public class TargetUserMainPageInfo {

    @SerializedName("user_info")
    @Expose
    private TargetUserMainPageInfo.UserInfo userInfo;

    /**
     * Holds the profile and counters of the user whose page is shown, kept apart from the
     * viewer-relative flags in userInfo. It is null when the key is missing.
     */
    @SerializedName("target_user_info")
    @Expose
    private TargetUserInfo target_user_info;

    /**
     * Starts as an empty list so callers can iterate without a null check when the key is absent.
     * An explicit JSON null for the key still replaces the list with null, because Gson assigns
     * non-primitive fields even when the parsed value is null.
     */
    @SerializedName("target_user_titles")
    @Expose
    private List<TargetUserTitle> target_user_titles = new ArrayList<>();

    /**
     * Uses the same empty-list default as the titles. Each array element becomes one
     * TargetUserAccount.
     */
    @SerializedName("target_user_accounts")
    @Expose
    private List<TargetUserAccount> target_user_accounts = new ArrayList<>();

    /**
     * Uses the same empty-list default. Each array element becomes one TargetUserWork summary.
     */
    @SerializedName("target_user_works")
    @Expose
    private List<TargetUserWork> target_user_works = new ArrayList<>();

    /**
     * Uses the same empty-list default. Each array element becomes one TargetUserArticle summary.
     */
    @SerializedName("target_user_articles")
    @Expose
    private List<TargetUserArticle> target_user_articles = new ArrayList<>();

    /**
     * Returns the held UserInfo reference itself, so changes made through it are seen by every
     * other holder of this object.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public TargetUserInfo getTarget_user_info() {
        return target_user_info;
    }

    public void setTarget_user_info(TargetUserInfo target_user_info) {
        this.target_user_info = target_user_info;
    }

    /**
     * Returns the stored list itself rather than a copy of it, so adding or removing elements
     * through the result changes this object's state.
     */
    public List<TargetUserTitle> getTarget_user_titles() {
        return target_user_titles;
    }

    /**
     * Stores the given reference as it is. A null argument brings back the null case that the
     * initializer avoids, and later edits to the caller's list show through this object. The other
     * list setters below behave the same way.
     */
    public void setTarget_user_titles(List<TargetUserTitle> target_user_titles) {
        this.target_user_titles = target_user_titles;
    }

    public List<TargetUserAccount> getTarget_user_accounts() {
        return target_user_accounts;
    }

    public void setTarget_user_accounts(List<TargetUserAccount> target_user_accounts) {
        this.target_user_accounts = target_user_accounts;
    }

    public List<TargetUserWork> getTarget_user_works() {
        return target_user_works;
    }

    public void setTarget_user_works(List<TargetUserWork> target_user_works) {
        this.target_user_works = target_user_works;
    }

    public List<TargetUserArticle> getTarget_user_articles() {
        return target_user_articles;
    }

    public void setTarget_user_articles(List<TargetUserArticle> target_user_articles) {
        this.target_user_articles = target_user_articles;
    }


    /**
     * Flat profile record for the target user, made of display strings, region ids, and many int
     * counters and flags. Int fields default to 0 when their key is absent, so a count of zero
     * cannot be told apart from a count that was never sent.
     */
    public static class TargetUserInfo {

        /**
         * Held as a String, unlike the int ids and counters further down, so no numeric conversion
         * is applied to it.
         */
        @SerializedName("uid")
        @Expose
        private String uid;
        @SerializedName("nick_name")
        @Expose
        private String nick_name;
        @SerializedName("headimg")
        @Expose
        private String headimg;
        @SerializedName("background")
        @Expose
        private String background;
        @SerializedName("gender")
        @Expose
        private int gender;
        /**
         * Kept as the raw string from the JSON. No date parsing happens in this class, so any
         * format handling falls to the caller.
         */
        @SerializedName("birthday")
        @Expose
        private String birthday;
        @SerializedName("introduction")
        @Expose
        private String introduction;
        /**
         * The three region ids are independent ints. Nothing here checks that the province and
         * city ids are consistent with the country id.
         */
        @SerializedName("region_country_id")
        @Expose
        private int region_country_id;
        @SerializedName("region_province_id")
        @Expose
        private int region_province_id;
        @SerializedName("region_city_id")
        @Expose
        private int region_city_id;
        @SerializedName("experience_value")
        @Expose
        private int experience_value;
        @SerializedName("point")
        @Expose
        private int point;
        @SerializedName("user_rank_id")
        @Expose
        private int user_rank_id;
        @SerializedName("followed_count")
        @Expose
        private int followed_count;
        @SerializedName("be_followed_count")
        @Expose
        private int be_followed_count;
        @SerializedName("work_model_count")
        @Expose
        private int work_model_count;
        @SerializedName("work_motion_count")
        @Expose
        private int work_motion_count;
        @SerializedName("collected_work_model_count")
        @Expose
        private int collected_work_model_count;
        @SerializedName("collected_work_motion_count")
        @Expose
        private int collected_work_motion_count;
        /**
         * This value and collection_private are held as ints rather than booleans, so whatever
         * number the server sends is kept unchanged. This class never interprets them.
         */
        @SerializedName("social_account_private")
        @Expose
        private int social_account_private;
        @SerializedName("collection_private")
        @Expose
        private int collection_private;
        @SerializedName("account_disable_days")
        @Expose
        private int account_disable_days;
        /**
         * Plain int passed through as received. No value range is enforced here.
         */
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("article_count")
        @Expose
        private int article_count;
        @SerializedName("collected_article_count")
        @Expose
        private int collected_article_count;
        @SerializedName("be_liked_count")
        @Expose
        private int be_liked_count;
        @SerializedName("be_visited_count")
        @Expose
        private int be_visited_count;
        @SerializedName("be_downloaded_count")
        @Expose
        private int be_downloaded_count;
        @SerializedName("illustration_count")
        @Expose
        private int illustration_count;
        /**
         * String passed through as received. It is null when the key is missing, unlike the int
         * fields, which fall back to 0.
         */
        @SerializedName("account_authentication")
        @Expose
        private String account_authentication;
        @SerializedName("is_member")
        @Expose
        private int is_member;

        /**
         * The accessors for the last three fields come first in the source. Gson binds by field,
         * so accessor order has no effect on parsing.
         */
        public int getIllustration_count() {
            return illustration_count;
        }

        public void setIllustration_count(int illustration_count) {
            this.illustration_count = illustration_count;
        }

        public String getAccount_authentication() {
            return account_authentication;
        }

        public void setAccount_authentication(String account_authentication) {
            this.account_authentication = account_authentication;
        }

        public int getIs_member() {
            return is_member;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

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

        public int getArticle_count() {
            return article_count;
        }

        public void setArticle_count(int article_count) {
            this.article_count = article_count;
        }

        public int getCollected_article_count() {
            return collected_article_count;
        }

        public void setCollected_article_count(int collected_article_count) {
            this.collected_article_count = collected_article_count;
        }

        public int getBe_liked_count() {
            return be_liked_count;
        }

        public void setBe_liked_count(int be_liked_count) {
            this.be_liked_count = be_liked_count;
        }

        public int getBe_visited_count() {
            return be_visited_count;
        }

        public void setBe_visited_count(int be_visited_count) {
            this.be_visited_count = be_visited_count;
        }

        public int getBe_downloaded_count() {
            return be_downloaded_count;
        }

        public void setBe_downloaded_count(int be_downloaded_count) {
            this.be_downloaded_count = be_downloaded_count;
        }
    }

    /**
     * Flags that describe the requesting viewer in relation to the target user. All are ints and
     * default to 0 when their key is absent.
     */
    public static class UserInfo {

        @SerializedName("is_login")
        @Expose
        private int is_login;
        @SerializedName("black_list")
        @Expose
        private int black_list;
        @SerializedName("is_myself")
        @Expose
        private int is_myself;
        /**
         * Read and written through getFollow_ship and setFollow_ship. Their names differ from this
         * field's name.
         */
        @SerializedName("follow_ship_status")
        @Expose
        private int follow_ship_status;

        public int getBlack_list() {
            return black_list;
        }

        public void setBlack_list(int black_list) {
            this.black_list = black_list;
        }

        public int getIs_login() {
            return is_login;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }

        public int getIs_myself() {
            return is_myself;
        }

        public void setIs_myself(int is_myself) {
            this.is_myself = is_myself;
        }

        /**
         * Gson works on fields, so the JSON key stays follow_ship_status. A tool that binds by
         * getter and setter names would instead see a property called follow_ship.
         */
        public int getFollow_ship() {
            return follow_ship_status;
        }

        public void setFollow_ship(int follow_ship_status) {
            this.follow_ship_status = follow_ship_status;
        }

    }


    /**
     * Declares no fields, so Gson turns each element of target_user_titles into an empty instance.
     * Only the number of elements carries over from the JSON.
     */
    public static class TargetUserTitle {

    }

    /**
     * One account entry of the target user. Its kind is given both as a numeric type id and as a
     * type name string, with content as a separate string. The class does not check that the id
     * and name agree.
     */
    public static class TargetUserAccount {

        @SerializedName("user_account_id")
        @Expose
        private int user_account_id;
        @SerializedName("user_account_type_id")
        @Expose
        private int user_account_type_id;

        @SerializedName("user_account_type_name")
        @Expose
        private String user_account_type_name;

        @SerializedName("content")
        @Expose
        private String content;

        public int getUser_account_type_id() {
            return user_account_type_id;
        }

        public void setUser_account_type_id(int user_account_type_id) {
            this.user_account_type_id = user_account_type_id;
        }

        public String getUser_account_type_name() {
            return user_account_type_name;
        }

        public void setUser_account_type_name(String user_account_type_name) {
            this.user_account_type_name = user_account_type_name;
        }

        public int getUser_account_id() {
            return user_account_id;
        }

        public void setUser_account_id(int user_account_id) {
            this.user_account_id = user_account_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * Summary of one work in the target user's list. Fields and accessors are interleaved in the
     * source. Gson binds by field and annotation, so this layout does not change parsing.
     */
    public static class TargetUserWork {

        @SerializedName("work_type_id")
        @Expose
        private int work_type_id;

        public int getWork_type_id() {
            return work_type_id;
        }

        public void setWork_type_id(int work_type_id) {
            this.work_type_id = work_type_id;
        }

        /**
         * Identifier held as a string and passed through without validation. It is null when
         * absent.
         */
        @SerializedName("work_uuid")
        @Expose
        private String work_uuid;

        public String getWork_uuid() {
            return work_uuid;
        }

        public void setWork_uuid(String work_uuid) {
            this.work_uuid = work_uuid;
        }

        @SerializedName("work_name")
        @Expose
        private String work_name;
        @SerializedName("cover")
        @Expose
        private String cover;
        @SerializedName("visited_count")
        @Expose
        private int visited_count;
        /**
         * This timestamp and created_at are kept as raw strings. Comparing or sorting works by
         * date only if the caller parses them first.
         */
        @SerializedName("audited_at")
        @Expose
        private String audited_at;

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

        /**
         * Returns 0 both for a zero count and for a missing visited_count key.
         */
        public int getVisited_count() {
            return visited_count;
        }

        public void setVisited_count(int visited_count) {
            this.visited_count = visited_count;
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

        @SerializedName("created_at")
        @Expose
        private String created_at;

    }


    /**
     * Summary of one article in the target user's list. It carries both a category id and a
     * sub-category id, but only the sub-category comes with a name.
     */
    public static class TargetUserArticle {
        @SerializedName("article_uuid")
        @Expose
        private String article_uuid;
        @SerializedName("article_category_id")
        @Expose
        private int article_category_id;
        @SerializedName("article_sub_category_id")
        @Expose
        private int article_sub_category_id;
        /**
         * The only text label for the article's classification. No name field for the top-level
         * category exists here.
         */
        @SerializedName("article_sub_category_name")
        @Expose
        private String article_sub_category_name;

        public String getArticle_uuid() {
            return article_uuid;
        }

        public void setArticle_uuid(String article_uuid) {
            this.article_uuid = article_uuid;
        }

        public int getArticle_category_id() {
            return article_category_id;
        }

        public void setArticle_category_id(int article_category_id) {
            this.article_category_id = article_category_id;
        }

        public int getArticle_sub_category_id() {
            return article_sub_category_id;
        }

        public void setArticle_sub_category_id(int article_sub_category_id) {
            this.article_sub_category_id = article_sub_category_id;
        }

        public String getArticle_sub_category_name() {
            return article_sub_category_name;
        }

        public void setArticle_sub_category_name(String article_sub_category_name) {
            this.article_sub_category_name = article_sub_category_name;
        }

        /**
         * This accessor and those after it read fields declared further down. Java allows that
         * order, and Gson does not depend on it.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getLiked_count() {
            return liked_count;
        }

        public void setLiked_count(int liked_count) {
            this.liked_count = liked_count;
        }

        public int getCommented_count() {
            return commented_count;
        }

        public void setCommented_count(int commented_count) {
            this.commented_count = commented_count;
        }

        public String getAudited_at() {
            return audited_at;
        }

        public void setAudited_at(String audited_at) {
            this.audited_at = audited_at;
        }

        public String getPublished_at() {
            return published_at;
        }

        public void setPublished_at(String published_at) {
            this.published_at = published_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Uses the same key as TargetUserInfo's introduction. The two live in separate classes, so
         * each article's value stays independent of the profile's.
         */
        @SerializedName("introduction")
        @Expose
        private String introduction;
        @SerializedName("cover")
        @Expose
        private String cover;
        /**
         * This count and the two below are primitive ints, so each reads 0 when its key is absent.
         */
        @SerializedName("visited_count")
        @Expose
        private int visited_count;
        @SerializedName("liked_count")
        @Expose
        private int liked_count;
        @SerializedName("commented_count")
        @Expose
        private int commented_count;
        /**
         * This timestamp and the two below are raw strings with no parsing. Their format is
         * whatever the server sends.
         */
        @SerializedName("audited_at")
        @Expose
        private String audited_at;
        @SerializedName("published_at")
        @Expose
        private String published_at;
        @SerializedName("created_at")
        @Expose
        private String created_at;
    }

}
