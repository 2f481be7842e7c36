package com.downloader;

/**
 * Stand-in for PRDownloader's OnDownloadListener: called on the main thread once the file is
 * written, or when the download fails.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
