package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Weibo SDK's WBAPIFactory. Weibo sharing is an outside service that cannot be had
 * here (the served SDK loads a native library built for Android), so the IWBAPI it makes is plain:
 * it shares nothing, as when Weibo is not installed, and calls back nothing (results would come
 * through doResultIntent, which the app never calls). The share asked for is written to the log
 * (tag "Weibo"): app key, title, description, URL and thumbnail size.
 */
public class WBAPIFactory {

    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private String appKey;

            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
                appKey = authInfo.getAppKey();
            }

            @Override
            public void setLoggerEnable(boolean enable) {
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean onlyClient) {
                WebpageObject page = message.mediaObject;
                Log.i("Weibo", "shareMessage " + appKey + " | " + page.title + " | "
                        + page.description + " | " + page.actionUrl + " | thumbnail "
                        + (page.thumbData == null ? 0 : page.thumbData.length) + " bytes: Weibo is not installed");
            }
        };
    }
}
