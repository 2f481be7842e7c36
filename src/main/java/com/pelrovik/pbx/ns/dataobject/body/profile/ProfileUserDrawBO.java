/*
 * Query body for listing one target user's illustrations a page at a time, carrying paging
 * numbers, the target and caller uids, a login flag and an optional keyword. Each field is set on
 * its own through its setter, and the class does not check that is_login agrees with user_uid.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class ProfileUserDrawBO {

    /**
     * Both paging ints default to 0, so a body built without setters asks for page 0 with 0 items
     * per page.
     */
    private int per_page;
    private int current_page;

    /**
     * 目标用户Id
     */
    private String target_user_uid;

    /**
     * 是否登录
     */
    private int is_login;

    /**
     * token 中的 uid 字段
     */
    private String user_uid;

    /**
     * 检索关键字，为空可不传此参数
     */
    private String keyword;

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public String getTarget_user_uid() {
        return target_user_uid;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
