/*
 * Forwards the outcome of a QQ share to the preview page as ShareCallBack(result, 1), with a
 * distinct result per outcome: 1 complete, 2 error, 3 cancel, 4 warning. These codes differ from
 * the dialog's WeChat and Weibo results, which use 0 for both failure and cancel.
 */
package com.pelrovik.pbx.ui.pages.home.bs.share;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.pelrovik.pbx.controller.home.IPreviewView;

public class ShareUiListener implements IUiListener {
    private static final String TAG = "ShareUiListener";
    private IPreviewView details_page;

    public ShareUiListener(IPreviewView details_page) {
        this.details_page = details_page;
    }

    @Override
    public void onComplete(Object o) {
        Log.d(TAG, " -> onComplete ");
        details_page.ShareCallBack(1, 1);
    }

    @Override
    public void onError(UiError uiError) {
        Log.d(TAG, " -> onError ");
        details_page.ShareCallBack(2, 1);
    }

    @Override
    public void onCancel() {
        Log.d(TAG, " -> onCancel ");
        details_page.ShareCallBack(3, 1);
    }

    @Override
    public void onWarning(int i) {
        Log.d(TAG, " -> onWarning ");
        details_page.ShareCallBack(4, 1);
    }
}
