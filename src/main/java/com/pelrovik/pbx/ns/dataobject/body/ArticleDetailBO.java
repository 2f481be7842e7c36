/*
 * Holds the login flag, user uid and article uuid for an article detail request. The String fields
 * are null and is_login is 0 until set.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class ArticleDetailBO {
    /**
     * is_login is an int, so the class accepts any integer.
     */
    private int is_login;
    private String user_uid;
    private String article_uuid;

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
}
