/*
 * General form of the vote body, keyed by work_uuid, with the work type chosen through
 * work_type_id; values are stored as given.
 */
package com.pelrovik.pbx.ns.dataobject.body;

public class GivePointBO {
    private String work_uuid;//作品UUID
    private int work_type_id;//类型ID
    private int point;//点赞点踩，点赞传1踩传-1

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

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
