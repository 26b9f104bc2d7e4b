/*
 * Callbacks FileDownloader delivers on the main thread: per-chunk progress, completion and
 * failure.
 */
package com.daldelix.littlebee.app.download;

public interface DownloadListener {
    void onComplete();

    void onError(Throwable e);

    void onProgress(DownloadTask task);
}
