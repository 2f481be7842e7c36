package com.pelrovik.pbx.ns.dataobject.body;

/**
 * Holds a login flag and a user uid. The int flag defaults to 0, the uid defaults to null, and
 * neither is validated.
 */
public class DailyLoginBO {
    private int is_login;
    private String user_uid;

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
