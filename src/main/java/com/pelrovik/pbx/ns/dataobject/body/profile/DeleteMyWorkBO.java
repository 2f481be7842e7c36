/*
 * Request body pairing a work type id with a work UUID so one call can name both; an unset type id
 * reads as 0 and an unset UUID as null.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

public class DeleteMyWorkBO {

    /**
     * 作品类型 id (Y)
     */
    private int work_type_id;

    /**
     * 作品 UUID (Y)
     */
    private String work_uuid;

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
