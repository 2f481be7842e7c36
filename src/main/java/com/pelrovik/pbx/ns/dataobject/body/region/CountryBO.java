/*
 * Request body holding a single int country id, which reads as 0 until its setter runs.
 */
package com.pelrovik.pbx.ns.dataobject.body.region;

public class CountryBO {

    /**
     * 国家 Id
     */
    private int country_id;

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }
}
