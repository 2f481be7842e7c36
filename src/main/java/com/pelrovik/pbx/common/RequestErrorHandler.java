package com.pelrovik.pbx.common;

import android.content.Context;
import android.view.View;

import retrofit2.Response;

/**
 * The first check of every Retrofit response. It looks only at the HTTP layer; the server's own
 * status inside the body is left to the caller.
 */
public class RequestErrorHandler {

    /**
     * Returns true for a 2xx response with a body. Otherwise it shows "网络异常" in the error
     * dialog and returns false, so the caller only has to return.
     */
    public static boolean checkRequestError(Response<?> response, View view, Context context) {
        if (!response.isSuccessful() || response.body() == null) {
            CommonUtil.showMessageDialog("网络异常", 3, 2000L, view, context);
            return false;
        }
        return true;
    }
}
