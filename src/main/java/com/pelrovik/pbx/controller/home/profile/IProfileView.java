/*
 * Callbacks a profile screen implements to receive its own profile and home page data, paged
 * blacklist, followed, fan and own-works lists, and another user's main page.
 */
package com.pelrovik.pbx.controller.home.profile;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.base.CommonInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.MainPageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileBlackList;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFans;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileFollowed;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageInfo;
import com.pelrovik.pbx.ns.dataobject.model.profile.ProfileManageObject;
import com.pelrovik.pbx.ns.dataobject.model.profile.TargetUserMainPageInfo;

public interface IProfileView extends IViewBase {

    void setProfileData(ProfileInfo profileInfo);
    void setHomePageData(MainPageInfo mainProfileInfo);
    /**
     * The paged setters take an isLoadMore flag with each page; blacklist, followed and fans pages
     * arrive wrapped in CommonInfo, and own works in ProfileManageInfo.
     */
    void setBlacklist(CommonInfo<ProfileBlackList> pageData, boolean isLoadMore);
    void setFollowed(CommonInfo<ProfileFollowed>pageData, boolean isLoadMore);
    void setFans(CommonInfo<ProfileFans>pageData, boolean isLoadMore);
    void setMyWorks(ProfileManageInfo<ProfileManageObject> pageData, boolean isLoadMore);
    void setTargetUserMainPageInfo(TargetUserMainPageInfo targetUserMainPageInfo);
}
