package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * The new gender: 1 male, 2 female.
 */
public class ProfileUpdateGenderBO {

    private int gender;

    public void setGender(int gender) {
        this.gender = gender;
    }
}
