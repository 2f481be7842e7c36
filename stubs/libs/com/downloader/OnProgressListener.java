package com.downloader;

/**
 * Stand-in for PRDownloader's OnProgressListener: called on the main thread with the bytes written so far.
 */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
