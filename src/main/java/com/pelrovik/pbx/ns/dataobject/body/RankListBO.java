/*
 * Query for one page of a ranking list of a given work type, sent with the caller's login flag and
 * uid. per_page is declared before current_page, which makes no difference because each is reached
 * through its own accessor. All ints read 0 until set.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class RankListBO {
    private int is_login;
    private String user_uid;
    private int work_type_id;
    private int per_page;
    private int current_page;

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }
}
