/*
 * Like body for any work type, where the pair of work_type_id and work_uuid names the target.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class LikeWorkeBO {

    private int work_type_id;//类型ID
    private String work_uuid;//作品ID


    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public String getWork_uuid() {
        return work_uuid;
    }

    public void setWork_uuid(String work_uuid) {
        this.work_uuid = work_uuid;
    }
}
