/*
 * Holds the app-wide session state in one shared instance: the user id, nickname, login flag,
 * token pair, last-read times for five message kinds, and a NavigationManager and GlobalShareData
 * created along with it. Setting the token type or access token also copies the value into a
 * public static field. getTokenString joins the type and the token into one string.
 */
package com.pelrovik.pbx;

import com.pelrovik.pbx.controller.GlobalShareData;
import com.pelrovik.pbx.ui.NavigationManager;

public class AppInfo {

    /**
     * Static copies kept in step by setAccessToken and setTokenType, so code can read them without
     * the instance. TOKEN_TYPE starts as "Bearer" while the instance's tokenType starts null.
     */
    public static String ACCESS_TOKEN = "";
    public static String TOKEN_TYPE = "Bearer";
    /**
     * Created eagerly when the class loads. instance() and getInstance() both return this field,
     * and setInstance can swap it.
     */
    private static AppInfo instance = new AppInfo();
    //用户标识
    private String uuid;
    //登陆token信息
    private String tokenType;
    private String accessToken;
    private String refreshToken;
    private String nickName;
    private NavigationManager navigationManager = new NavigationManager();
    private GlobalShareData globalShareData = new GlobalShareData();
    /**
     * Stored as the string "true" or "false". It stays null until setLogined runs, so isLogined
     * needs setLogined to have been called first.
     */
    private String login;

    //未读消息读取时间
    private String last_read_at_me_time;
    private String last_read_comment_time;
    private String last_read_like_time;
    private String last_read_official_news_time;
    private String last_read_social_update_time;

    public String getLast_read_at_me_time() {
        return last_read_at_me_time;
    }

    public void setLast_read_at_me_time(String last_read_at_me_time) {
        this.last_read_at_me_time = last_read_at_me_time;
    }

    public String getLast_read_comment_time() {
        return last_read_comment_time;
    }

    public void setLast_read_comment_time(String last_read_comment_time) {
        this.last_read_comment_time = last_read_comment_time;
    }

    public String getLast_read_like_time() {
        return last_read_like_time;
    }

    public void setLast_read_like_time(String last_read_like_time) {
        this.last_read_like_time = last_read_like_time;
    }

    public String getLast_read_official_news_time() {
        return last_read_official_news_time;
    }

    public void setLast_read_official_news_time(String last_read_official_news_time) {
        this.last_read_official_news_time = last_read_official_news_time;
    }

    public String getLast_read_social_update_time() {
        return last_read_social_update_time;
    }

    public void setLast_read_social_update_time(String last_read_social_update_time) {
        this.last_read_social_update_time = last_read_social_update_time;
    }

    public static AppInfo instance() {
        return instance;
    }

    private AppInfo() {
    }

    public NavigationManager getNavigationManager() {
        return navigationManager;
    }

    public GlobalShareData getGlobalShareData() {
        return globalShareData;
    }

    public static AppInfo getInstance() {
        return instance;
    }

    /**
     * Replaces the shared object, but ACCESS_TOKEN and TOKEN_TYPE keep whatever the previous
     * object last set.
     */
    public static void setInstance(AppInfo instance) {
        AppInfo.instance = instance;
    }

    public void setNavigationManager(NavigationManager navigationManager) {
        this.navigationManager = navigationManager;
    }

    public void setGlobalShareData(GlobalShareData globalShareData) {
        this.globalShareData = globalShareData;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
        TOKEN_TYPE = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        ACCESS_TOKEN = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isLogined() {
        return login.equals("true");
    }

    public void setLogined(boolean logined) {
        this.login = logined ? "true" : "false";
    }

    /**
     * Fixed at false; no state here changes it.
     */
    public boolean isImmersionMode() {
        return false;
    }

    /**
     * Reads through the shared instance rather than this, and turns a null type or token into an
     * empty string before joining them with one space. Type "Bearer" with a null token gives
     * "Bearer ", and with nothing set the result is a single space.
     */
    public String getTokenString() {
        String tokenType = getInstance().getTokenType();
        String accessToken = getInstance().getAccessToken();
        tokenType = null == tokenType ? "" : tokenType;
        accessToken = null == accessToken ? "" : accessToken;
        return tokenType + " " + accessToken;
    }
}
