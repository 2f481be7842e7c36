/*
 * Identifies one work to fetch in detail by its type and id, plus a login flag and the logged-in
 * user's uid. All four are plain values with getters and setters, and none is checked. Left unset,
 * the flag reads as 0 and the uid as null.
 */
package com.pelrovik.pbx.ns.dataobject.body;

/**
 * 作品 详情 请求
 */
public class WorkItemDetailBO{
    /**
     * 作品类型 0插画 1文章 2文库附件
     */
    private int work_type_id;
    /**
     * 作品id
     */
    private String work_uuid;
    /**
     * 是否登录 1是登录（带上下面两个参数） 0未登录（可以不设置下面两个参数）
     */
    private int is_login;
    /**
     * 登录 用户 皮皮象id  如果 未登录 则不用设置
     */
    private String user_uid;

    public int getIs_login() {
        return is_login;
    }

    /**
     * Any int is accepted; the field comment only describes 1 and 0.
     */
    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getUser_uid() {
        return user_uid;
    }

    /**
     * Can stay null when the login flag is 0.
     */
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
}
