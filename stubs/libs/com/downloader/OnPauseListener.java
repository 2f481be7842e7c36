package com.downloader;

/**
 * Stand-in for PRDownloader's OnPauseListener: called on the main thread when a download is paused (this stand-in has no pause, so it is never called).
 */
public interface OnPauseListener {

    void onPause();
}
