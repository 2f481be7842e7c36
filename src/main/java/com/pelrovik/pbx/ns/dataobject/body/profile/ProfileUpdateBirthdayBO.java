package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * The new birthday, as the picker formats it.
 */
public class ProfileUpdateBirthdayBO {

    private String birthday;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
