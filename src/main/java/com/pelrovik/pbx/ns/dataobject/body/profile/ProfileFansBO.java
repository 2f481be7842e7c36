/*
 * Write-only request body: a keyword, two uids and three numbers, each filled by its own setter;
 * unset numbers stay 0 and unset texts stay null.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * Paging of the fans of target_user_uid. is_login and user_uid name the viewer.
 */
public class ProfileFansBO {

    private int current_page;
    private int per_page;
    /**
     * Optional filter; stays null when unset.
     */
    private String keyword;
    private int is_login;
    private String user_uid;
    /**
     * The user whose fans are listed, which may differ from user_uid.
     */
    private String target_user_uid;

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }
}
