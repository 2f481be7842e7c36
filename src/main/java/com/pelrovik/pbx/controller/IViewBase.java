/*
 * Declares the shared view callbacks for errors, loading start, loading end and progress.
 */
package com.pelrovik.pbx.controller;

public interface IViewBase {

    void onError(int code, String msg);

    void onLoading(int rqCode);

    void onLoaded();

    void onProgress(int progress);
}
