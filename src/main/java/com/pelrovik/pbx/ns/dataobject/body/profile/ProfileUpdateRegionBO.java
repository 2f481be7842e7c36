/*
 * Request body for a region change, holding three ids that are each set on their own. Nothing here
 * checks that the city lies inside the province, and an id that is never set stays 0.
 */
package com.pelrovik.pbx.ns.dataobject.body.profile;

/**
 * The new region as country, province and city ids.
 */
public class ProfileUpdateRegionBO {

    private int country_id;
    private int province_id;
    private int city_id;

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }
}
