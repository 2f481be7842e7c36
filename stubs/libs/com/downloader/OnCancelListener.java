package com.downloader;

/**
 * Stand-in for PRDownloader's OnCancelListener: called on the main thread when a download is cancelled (this stand-in has no cancel, so it is never called).
 */
public interface OnCancelListener {

    void onCancel();
}
