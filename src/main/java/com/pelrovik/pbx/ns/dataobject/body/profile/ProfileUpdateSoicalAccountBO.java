/*
 * Request body for one social account entry, an int type id plus its content string; unset, they
 * read as 0 and null, so an untouched body looks like type 0 with no content.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class ProfileUpdateSoicalAccountBO {

    /**
     * 社交账号类型 id
     */
    private int user_account_type_id;

    /**
     * 社交账号类型对应内容
     */
    private String content;

    public int getUser_account_type_id() {
        return user_account_type_id;
    }

    public void setUser_account_type_id(int user_account_type_id) {
        this.user_account_type_id = user_account_type_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
