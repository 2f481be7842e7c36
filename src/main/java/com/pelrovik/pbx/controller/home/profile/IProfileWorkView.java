/*
 * Callbacks for a view of another user's works and articles that also receives region, country,
 * province and city lists, with the same signatures IRegisterView2 uses for those four.
 */
package com.pelrovik.pbx.controller.home.profile;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.RegionListObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileArticles;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileWorkItems;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.CityObject;
import com.pelrovik.pbx.ns.dataobject.model.user.CountryObject;
import com.pelrovik.pbx.ns.dataobject.model.user.ProvinceObject;

import java.util.List;

public interface IProfileWorkView extends IViewBase {
    //找TA主页
    void setTargetUserMainPageInfo(TargetUserMainPageInfo targetUserMainPageInfo);
    /**
     * Unlike the profile list setters, these receive a single object each, with no isLoadMore
     * flag.
     */
    void setProfileWorkItems(ProfileWorkItems profileWorkItems);
    //创作信息
    void setProfileArticles(ProfileArticles profileArticles);
    //Region
    void setRegionList(List<RegionListObject> regionListObjectList);
    //country
    void setCountryData(List<CountryObject> countryObjects);
    //Province
    void setProvinceData(int code, List<ProvinceObject> provinceObjects);
    //city
    void setCityData(int code, List<CityObject> cityObjects);
}
