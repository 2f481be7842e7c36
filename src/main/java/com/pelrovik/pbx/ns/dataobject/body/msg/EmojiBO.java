/*
 * Holds one user uid for a request, with a plain getter and setter.
 */
package com.pelrovik.pbx.ns.dataobject.body.msg;

public class EmojiBO{

    private String user_uid;

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
