/*
 * Body naming whose main page is requested and by whom, with a login flag, the caller uid and the
 * target uid. Both uids start as empty strings instead of null, so their getters return non-null
 * values until a setter stores null.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class TargetUserMainPageInfoBO {

    /**
     * 是否登录
     */
    private int is_login;

    /**
     * token 中的 uid 字段
     */
    private String user_uid = "";

    /**
     * 目标用户 uid
     */
    private String target_user_uid = "";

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

    public String getTarget_user_uid() {
        return target_user_uid;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }
}
