/*
 * Body carrying only a user's uid as a String; it stays null until set.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class UidTokenBO {
    private String user_uid;

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
