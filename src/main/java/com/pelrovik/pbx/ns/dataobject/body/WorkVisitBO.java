/*
 * Reports one view of a work, holding the work type, work id, user uid and a login flag behind
 * plain getters and setters.
 */
package com.pelrovik.pbx.ns.dataobject.body;

/**
 * 浏览量 更新 请求体
 */
public class WorkVisitBO{

    private int work_type_id;//作品类型
    private String work_uuid;//作品id
    private String user_uid;//用户id

    /**
     * Set to 0 explicitly, the same value an int gets by default, so a never-set flag reads as not
     * logged in.
     */
    private int is_login = 0;
    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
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
}
