/*
 * Copies the signed-in user's tokens, identity, login flag and five last-read timestamps between
 * an AppInfo object and a SharedPreferences file chosen by the caller. Both methods use the same
 * string keys, so saveUserData followed by readUserData restores the same values. The boolean
 * login flag travels as the text "true" or "false".
 */
package com.pelrovik.pbx.ui.main;

import android.content.SharedPreferences;

import com.pelrovik.pbx.AppInfo;

public class UserData {
    /**
     * All values go through one editor, and commit() writes them synchronously before returning,
     * so a read right afterwards sees them.
     */
    public static void saveUserData(AppInfo appInfo, SharedPreferences sp)
    {
        // 存储
        SharedPreferences.Editor editor = sp.edit();
        // These key names must stay identical to the ones in readUserData, or saved values will
        // read back as empty strings.
        editor.putString("tokenType", appInfo.getTokenType());
        editor.putString("accessToken", appInfo.getAccessToken());
        editor.putString("refreshToken", appInfo.getRefreshToken());
        editor.putString("uuid", appInfo.getUuid());
        editor.putString("nickName", appInfo.getNickName());
        // Stored as text rather than a boolean, which is why readUserData compares against the
        // string "true".
        String login = "false";
        if (appInfo.isLogined()) {
            login = "true";
        }
        editor.putString("login", login);

        editor.putString("last_read_at_me_time", appInfo.getLast_read_at_me_time());
        editor.putString("last_read_comment_time", appInfo.getLast_read_comment_time());
        editor.putString("last_read_like_time", appInfo.getLast_read_like_time());
        editor.putString("last_read_official_news_time", appInfo.getLast_read_official_news_time());
        editor.putString("last_read_social_update_time", appInfo.getLast_read_social_update_time());
        // 提交
        editor.commit();
    }

    public static void readUserData(AppInfo appInfo, SharedPreferences sp)
    {
        // Every key defaults to the empty string, so with nothing saved yet all fields become ""
        // rather than null.
        String tokenType = sp.getString("tokenType", "");
        String accessToken = sp.getString("accessToken", "");
        String refreshToken = sp.getString("refreshToken", "");
        String uuid = sp.getString("uuid", "");
        String nickName = sp.getString("nickName", "");
        String login = sp.getString("login", "");

        appInfo.setTokenType(tokenType);
        appInfo.setAccessToken(accessToken);
        appInfo.setRefreshToken(refreshToken);
        appInfo.setUuid(uuid);
        appInfo.setNickName(nickName);


        // Anything other than exactly "true", including a missing key, leaves the user marked as
        // not logged in.
        if (login.equals("true")) {
            appInfo.setLogined(true);
        } else {
            appInfo.setLogined(false);
        }

        String last_read_at_me_time = sp.getString("last_read_at_me_time", "");
        String last_read_comment_time = sp.getString("last_read_comment_time", "");
        String last_read_like_time = sp.getString("last_read_like_time", "");
        String last_read_official_news_time = sp.getString("last_read_official_news_time", "");
        String last_read_social_update_time = sp.getString("last_read_social_update_time", "");

        appInfo.setLast_read_at_me_time(last_read_at_me_time);
        appInfo.setLast_read_comment_time(last_read_comment_time);
        appInfo.setLast_read_like_time(last_read_like_time);
        appInfo.setLast_read_official_news_time(last_read_official_news_time);
        appInfo.setLast_read_social_update_time(last_read_social_update_time);
    }
}
