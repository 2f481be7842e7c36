package com.downloader;

import android.content.Context;

/**
 * Stand-in for PRDownloader's entry point. download() builds a request that fetches the URL over
 * HTTP on a background thread and writes it to dirPath/fileName (see DownloadRequest).
 */
public class PRDownloader {

    private PRDownloader() {
    }

    /** Nothing to set up: requests need no shared state. */
    public static void initialize(Context context) {
    }

    /** Nothing to set up: requests need no shared state, and no database is kept. */
    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
