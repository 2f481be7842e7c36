/*
 * Request body holding a single int province id, which reads as 0 until its setter runs.
 */
package com.pelrovik.pbx.ns.dataobject.body.region;

public class ProvinceBO {

    /**
     * 省份 Id
     */
    private int province_id;

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }
}
