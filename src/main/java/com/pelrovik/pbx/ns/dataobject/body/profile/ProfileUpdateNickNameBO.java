/*
 * Request body that holds only the nickname, which stays null until its setter runs.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * The new nickname.
 */
public class ProfileUpdateNickNameBO {

    private String nick_name;

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
