/*
 * Gathers the parameters of a paged comment listing for one work: a login flag with the optional
 * user uid, the work type and id, a sort order, and the page number and size. Every field is a
 * plain value with a getter and setter, and nothing is validated. Unset ints read as 0, so a fresh
 * instance asks for the work type listed as illustrations, ascending order and page 0 with 0 rows.
 */
package com.pelrovik.pbx.ns.dataobject.body;

/**
 * 插画 评论 请求 数据
 */
public class WorkCommentListBO{
    /**
     * 是否登录 1是登录（带上下面两个参数） 0未登录（可以不设置下面两个参数）
     */
    private int is_login;
    /**
     * 登录 用户 皮皮象id  如果 未登录 则不用设置
     */
    private String user_uid;
    /**
     * 要读取的 作品类型 0插画 1文章 2文库附件
     */
    private int work_type_id;
    /**
     * 要读取的 作品 id
     */
    private String work_uuid;
    /**
     * 排序方式 0 正序 1 倒序
     */
    private int sort_by;
    /**
     * 当前页码
     */
    private int current_page;
    /**
     * 页码条数
     */
    private int per_page;

    public int getIs_login() {
        return is_login;
    }

    /**
     * Any int is stored unchecked, though the field comment only defines 1 for logged in and 0 for
     * not.
     */
    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    /**
     * Stays null when the caller leaves the login flag at 0 and never sets a uid.
     */
    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public int getSort_by() {
        return sort_by;
    }

    /**
     * Only 0 and 1 are described; other values pass through unchanged.
     */
    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Stored as given; whether numbering starts at 0 or 1 is not decided here.
     */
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
