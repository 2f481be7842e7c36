/*
 * Carries the parameters for paging through replies to one article comment: login flag, user uid,
 * article uuid, comment id, page number and page size. Each value is stored and returned as given,
 * with no checks.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class ArticleCommentReplyBO {
    /**
     * is_login is kept as an int and is not limited to 0 or 1; an unset int field reads as 0.
     */
    private int is_login;
    private String user_uid;
    private String article_uuid;
    /**
     * article_comment_id is a String, so leading zeros or non-numeric text are kept exactly as
     * given.
     */
    private String article_comment_id;
    /**
     * Neither paging field is range-checked, and both start at 0.
     */
    private int current_page;
    private int per_page;

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public String getArticle_uuid() {
        return article_uuid;
    }

    public void setArticle_uuid(String article_uuid) {
        this.article_uuid = article_uuid;
    }

    public String getArticle_comment_id() {
        return article_comment_id;
    }

    public void setArticle_comment_id(String article_comment_id) {
        this.article_comment_id = article_comment_id;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
