/*
 * Holds one user uid for a request body, read and written through a plain getter and setter.
 */
package com.pelrovik.pbx.ns.dataobject.body;

/**
 * 用户 基本信息 请求体
 */
public class UserBaseInfoBO{

    private String user_uid;

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
