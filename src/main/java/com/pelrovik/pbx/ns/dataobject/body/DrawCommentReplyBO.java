/*
 * Holds the query for one page of replies under a single comment on an illustration work. It
 * carries the work and comment ids, the caller's login flag and uid, and the page window. Values
 * are stored as given, with no checks, and the class is not Parcelable.
 */
package com.pelrovik.pbx.ns.dataobject.body;

//漫画评论回复体
public class DrawCommentReplyBO {

    private int is_login;
    private String user_uid;
    private String illustration_uuid;//作品UUID
    private String illustration_comment_id;
    /**
     * current_page and per_page together pick the window; neither has a default, so an unset pair
     * reads 0 and 0.
     */
    private int current_page;//当前页码
    private int per_page;//每页长度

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

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
    }

    public String getIllustration_comment_id() {
        return illustration_comment_id;
    }

    public void setIllustration_comment_id(String illustration_comment_id) {
        this.illustration_comment_id = illustration_comment_id;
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
