package com.downloader;

/**
 * Stand-in for PRDownloader's Error: passed to OnDownloadListener.onError when a download fails
 * (HTTP error status, connection or file error).
 */
public class Error {

    Error() {
    }
}
