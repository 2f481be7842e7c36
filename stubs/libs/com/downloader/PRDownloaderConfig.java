package com.downloader;

/**
 * Stand-in for PRDownloader's PRDownloaderConfig. This stand-in keeps no database of downloads
 * (so no resume after a restart), so the database flag has no effect.
 */
public class PRDownloaderConfig {

    private PRDownloaderConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig();
        }
    }
}
