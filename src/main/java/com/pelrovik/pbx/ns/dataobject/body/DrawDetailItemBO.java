/*
 * Same fields as DrawDetailBO plus an int count; every value passes through its accessors
 * unchanged, and unset ints read as 0.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class DrawDetailItemBO {

    private int is_login;
    private String user_uid;
    private String illustration_uuid;//漫画的UUID
    /**
     * count has no bound here, so zero or a negative value is passed on as is.
     */
    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
