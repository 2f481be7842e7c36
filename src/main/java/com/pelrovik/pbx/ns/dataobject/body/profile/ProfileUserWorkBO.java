/*
 * Query body for listing one target user's works a page at a time, filtered by work type id and
 * optionally by keyword, and carrying the caller's login flag and uid. Fields are independent;
 * nothing here ties is_login to user_uid or limits work_type_id to known types.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class ProfileUserWorkBO {

    /**
     * Paging ints start at 0, so unset paging asks for page 0 with 0 items per page.
     */
    private int per_page;
    private int current_page;

    /**
     * 目标用户uid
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

    /**
     * 作品类型 id
     */
    private int work_type_id;

    /**
     * The type id also defaults to 0 when its setter is never called.
     */
    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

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
