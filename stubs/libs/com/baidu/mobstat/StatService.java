package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for Baidu Mobile Statistics' StatService (the served SDK jar lacks init and autoTrace).
 * Statistics are an outside service, so this plain stand-in records and sends nothing: every
 * method does nothing.
 */
public class StatService {

    public static void init(Context context, String appKey, String channel) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void autoTrace(Context context) {
    }
}
