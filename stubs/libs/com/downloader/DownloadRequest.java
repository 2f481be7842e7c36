package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for PRDownloader's DownloadRequest. start() runs a GET over HttpURLConnection on its
 * own thread, sends the headers, writes the body to dirPath/fileName (creating dirPath) and
 * reports start, progress, completion or error on the main thread. Progress comes at most every
 * PROGRESS_INTERVAL_MS, and always once more for the last bytes. Pause and cancel are not offered,
 * so those listeners are accepted but never called.
 */
public class DownloadRequest {

    private static final String TAG = "PRDownloader";
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Map<String, String> headers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName, Map<String, String> headers) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.headers = headers;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        // Ids here simply count up from 1 per start(), while the library derives the id from the
        // URL, directory and file name, so the same download gets the same id there.
        int id = nextId.getAndIncrement();
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, TAG + "-" + id).start();
        return id;
    }

    private void download(final OnDownloadListener listener) {
        HttpURLConnection connection = null;
        try {
            // No connect or read timeout is set, so HttpURLConnection may wait without limit; the
            // library sets both timeouts, which PRDownloaderConfig can change.
            connection = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (onStartOrResumeListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onStartOrResumeListener.onStartOrResume();
                    }
                });
            }
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            dir.mkdirs();
            long written = 0;
            long reported = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reported = written;
                        postProgress(written, total);
                    }
                }
            }
            if (written != reported) {
                postProgress(written, total);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            Log.w(TAG, "download failed: " + url, e);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This Error carries no detail, while the library's Error tells whether a
                    // server or a connection error occurred.
                    listener.onError(new Error());
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(long currentBytes, long totalBytes) {
        if (onProgressListener == null) {
            return;
        }
        final Progress progress = new Progress(currentBytes, totalBytes);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgressListener.onProgress(progress);
            }
        });
    }
}
