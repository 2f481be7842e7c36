/*
 * Holds one page request over the collected works of a single type belonging to target_user_uid,
 * with an optional keyword. Values go in through setters only, because no getters exist. An unset
 * work_type_id stays 0, and an unset keyword or target_user_uid stays null.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * Paging of the works of one work_type_id that target_user_uid has collected.
 */
public class ProfileSaveWorkBO {

    private int per_page;
    private int current_page;
    private String target_user_uid;
    private String keyword;
    private int work_type_id;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setTarget_user_uid(String target_user_uid) {
        this.target_user_uid = target_user_uid;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }
}
