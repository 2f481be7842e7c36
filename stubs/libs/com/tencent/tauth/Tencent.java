package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the QQ open SDK's Tencent entry point. QQ sharing is an outside service that cannot
 * be had here, so this plain stand-in answers every share as the SDK does when QQ is not
 * installed: the listener's onError is called and nothing is shared. The share asked for is written
 * to the log (tag "Tencent"): title, summary, target URL and image URL.
 */
public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i("Tencent", "shareToQQ " + params.getString("title") + " | " + params.getString("summary") + " | "
                + params.getString("targetUrl") + " | " + params.getString("imageUrl") + ": QQ is not installed");
        listener.onError(new UiError(-1, "QQ is not installed"));
    }
}
