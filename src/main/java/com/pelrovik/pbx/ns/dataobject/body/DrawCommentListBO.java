/*
 * Groups the parameters of an illustration comment list query: login flag, user uid, illustration
 * uuid, sort selector, page number and page size. The values are stored and returned exactly as
 * set, with no validation.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class DrawCommentListBO {
    /**
     * is_login is an int rather than a boolean, so values other than 0 and 1 are accepted.
     */
    private int is_login;
    private String user_uid;
    private String illustration_uuid;
    /**
     * sort_by is an uninterpreted int code that defaults to 0.
     */
    private int sort_by;
    /**
     * current_page and per_page are not bounds-checked; both read 0 until set.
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

    public String getIllustration_uuid() {
        return illustration_uuid;
    }

    public void setIllustration_uuid(String illustration_uuid) {
        this.illustration_uuid = illustration_uuid;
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
