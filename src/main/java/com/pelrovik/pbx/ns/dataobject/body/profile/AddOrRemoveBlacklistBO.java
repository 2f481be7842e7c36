/*
 * Plain mutable request body that carries one target user uid; the field stays null until
 * setTarget_user_uid stores a value.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class AddOrRemoveBlacklistBO {

    /**
     * 	目标用户 uid (Y)
     */
    private String target_user_uid;

    public String getTarget_user_uid() {
        return target_user_uid;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }
}
