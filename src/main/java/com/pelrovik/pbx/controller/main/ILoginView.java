/*
 * Callbacks a login screen implements for captcha verification results, SMS code sending status,
 * the login result and the SMS country code list.
 */
package com.pelrovik.pbx.controller.main;

import com.pelrovik.pbx.controller.IViewBase;
import com.pelrovik.pbx.ns.dataobject.model.user.LoginInfo;
import com.pelrovik.pbx.ns.dataobject.model.user.SmsCountryCode;

import java.util.List;

public interface ILoginView extends IViewBase {
    void setCaptchaStatus(boolean verifyStatus, String randStr, String ticket, boolean userExist);
    void setSmsCodeStatus(boolean status);
    void setLoginStatus(LoginInfo loginInfo);
    void setSmsCountryData(List<SmsCountryCode> smsCountryCodes);
}
