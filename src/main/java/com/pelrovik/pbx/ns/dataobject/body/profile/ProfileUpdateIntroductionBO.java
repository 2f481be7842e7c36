/*
 * Request body that holds only the introduction text, which stays null until its setter runs.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * The new self-introduction.
 */
public class ProfileUpdateIntroductionBO {

    private String introduction;

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
