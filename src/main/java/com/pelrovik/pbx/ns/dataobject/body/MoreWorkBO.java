/*
 * Query for a paged list of works by one user, filtered by work type and ordered by sort_by.
 * Unlike most bodies here, the user is given as an int user_id rather than a String uid.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class MoreWorkBO {

    private int user_id;
    private int work_type_id;
    /**
     * Any other int, including the default 0, is passed on unchecked.
     */
    private int sort_by;//创建时间1浏览量2收藏量3点赞量


    private int current_page;
    private int per_page;


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public int getSort_by() {
        return sort_by;
    }

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
