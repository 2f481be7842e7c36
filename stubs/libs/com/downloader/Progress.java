package com.downloader;

/**
 * Stand-in for PRDownloader's Progress: bytes written so far and the size the server announced
 * (-1 when it sent no Content-Length).
 */
public class Progress {

    public long currentBytes;
    public long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
