/*
 * Mutable download state shared by reference through every progress emission and listener call.
 */
package com.daldelix.littlebee.app.download;

public class DownloadTask {
    public String fileName;
    public String filePath;
    public long totalBytes;
    public String url;
    public long downloadedBytes;
    public int progress;
}
