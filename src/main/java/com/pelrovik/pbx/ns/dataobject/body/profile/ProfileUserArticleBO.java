/*
 * Holds one page request over the articles of target_user_uid, filled through setters only.
 * keyword and target_user_uid stay null unless set, and both paging ints stay 0.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * Paging of the articles of target_user_uid, optionally narrowed by keyword.
 */
public class ProfileUserArticleBO {

    private int per_page;
    private int current_page;
    private String keyword;
    private String target_user_uid;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }
}
