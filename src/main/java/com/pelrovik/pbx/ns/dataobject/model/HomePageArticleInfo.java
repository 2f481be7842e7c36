/*
 * Maps one home-page article block from JSON. Each field carries @Expose and @SerializedName, so a
 * Gson set to honour only exposed fields still maps each one to its key. The nested ArticleItem
 * reuses every key of ArticleObject and adds the author and recommendation keys.
 */
package com.pelrovik.pbx.ns.dataobject.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelrovik.pbx.ns.dataobject.model.search.ArticleObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of home-page articles: "total" counts all of them, "data" holds those sent.
 */
public class HomePageArticleInfo {

    /**
     * A page holding 10 items may still report a total of 250, so a paging check should compare
     * against this value, not data.size().
     */
    @Expose
    @SerializedName("total")
    private int total;

    /**
     * Gson fills an object through its no-arg constructor, so this initializer runs first and a
     * response without "data" leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("data")
    private List<ArticleItem> data = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<ArticleItem> getData() {
        return data;
    }

    /**
     * An article as the search list has it, plus the author's member and verification marks and the
     * editor's recommendation.
     */
    public static class ArticleItem extends ArticleObject {

        /**
         * Kept as a String; its possible values are not fixed here.
         */
        @Expose
        @SerializedName("account_authentication")
        private String account_authentication;

        /**
         * A plain int flag that comes paired with member_expired_at below.
         */
        @Expose
        @SerializedName("is_member")
        private int is_member;

        @Expose
        @SerializedName("member_expired_at")
        private String member_expired_at;

        /**
         * A plain int flag that comes paired with recommend_at below.
         */
        @Expose
        @SerializedName("is_recommend")
        private int is_recommend;

        @Expose
        @SerializedName("recommend_at")
        private String recommend_at;

        /**
         * The five fields here have setters but no getters in this class.
         */
        public void setAccount_authentication(String account_authentication) {
            this.account_authentication = account_authentication;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public void setMember_expired_at(String member_expired_at) {
            this.member_expired_at = member_expired_at;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setRecommend_at(String recommend_at) {
            this.recommend_at = recommend_at;
        }
    }
}
