/*
 * Holds one page request over the reader's own works, filled through setters only. work_type_id
 * and work_status are set separately, and every int here stays 0 until its setter runs.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * Paging of the own works of one work_type_id; work_status -1 means all, -2 drafts.
 */
public class ProfileMyWorkBO {

    private int per_page;
    private int current_page;
    private int work_status;
    private int work_type_id;

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }
}
