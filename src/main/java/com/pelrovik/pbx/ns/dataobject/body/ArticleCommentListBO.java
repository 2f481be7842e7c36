/*
 * Groups the parameters of an article comment list query: a login flag, a user uid, an article
 * uuid, a sort selector and paging values. It stores only the values the setters are given, with
 * no checks and no derived state.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class ArticleCommentListBO {
    /**
     * is_login is an int rather than a boolean, so any integer can be stored in it; it is 0 until
     * set.
     */
    private int is_login;
    private String user_uid;
    private String article_uuid;
    /**
     * sort_by is an int code that the class does not interpret, and it defaults to 0.
     */
    private int sort_by;
    /**
     * The class does not check current_page or per_page, so zero or negative values are kept as
     * given; both are 0 until set.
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

    public int getSort_by() {
        return sort_by;
    }

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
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
