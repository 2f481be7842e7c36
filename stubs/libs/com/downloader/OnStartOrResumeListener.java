package com.downloader;

/**
 * Stand-in for PRDownloader's OnStartOrResumeListener: called on the main thread when the download starts.
 */
public interface OnStartOrResumeListener {

    void onStartOrResume();
}
