/*
 * Callbacks a registration screen implements to receive the registration result and the region,
 * country, province and city lists used for choosing a location.
 */
package com.pelrovik.pbx.controller.main;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.RegionListObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CityObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CountryObject;
import com.pelrovik.pbx.ns.dataobject.model.user.ProvinceObject;
import com.pelrovik.pbx.ns.dataobject.model.user.RegisterInfo;

import java.util.List;

public interface IRegisterView2 extends IViewBase {
    void setRegisterStatus(RegisterInfo registerInfo);
    /**
     * The province and city setters below also take an int code with the list; the country setter
     * does not.
     */
    void setRegionList(List<RegionListObject> regionListObjectList);
    //country
    void setCountryData(List<CountryObject> countryObjects);
    //Province
    void setProvinceData(int code, List<ProvinceObject> provinceObjects);
    //city
    void setCityData(int code, List<CityObject> cityObjects);
}
