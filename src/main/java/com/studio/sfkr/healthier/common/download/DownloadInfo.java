package com.studio.sfkr.healthier.common.download;

/**
 * Progress event of one download, posted on the EventBus by DownloadManager. Status is one of
 * "download" (running, progress/total bytes so far), "over" (just completed), "finish" (the file
 * was already downloaded), "pause" (paused by the user) or "error". isDownload() is true on an info that was handed to
 * DownloadManager.cancelDownload.
 */
public class DownloadInfo {

    private final String url;
    private String fileName;
    private long progress;
    private long total;
    private String downloadStatus;
    private boolean cancelled;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Total size in bytes. Never 0, so progress * 100 / total is safe: while the server gives no
     * size it is the bytes so far (at least 1).
     */
    public long getTotal() {
        return total > 0 ? total : Math.max(progress, 1);
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isDownload() {
        return cancelled;
    }

    public void setDownload(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
