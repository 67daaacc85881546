/*
 * Downloads run as a pipeline. download() builds an OkHttp Call, records it in calls under its URL
 * and hands transfer() to a pool of three threads. transfer() streams the body into a ".part" file
 * and renames it to the final name once the body is fully read. pauseDownload and cancelDownload
 * both cancel the recorded Call, which makes the blocking read in transfer throw. The shared
 * cancelled set is what tells transfer a cancel from a pause, and its finally block clears both
 * maps for the URL.
 */
package com.studio.sfkr.healthier.common.download;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files into FILE_PATH, one background task per URL, and posts a DownloadInfo on the
 * EventBus for every step (see DownloadInfo for the statuses). A file keeps the last path segment
 * of its URL as its name. A paused download resumes where it stopped (HTTP Range); a file that is
 * already complete is reported as "finish" without downloading. Cancelling deletes the partial
 * file.
 */
public class DownloadManager {

    public static final String FILE_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/healthier/download/";
    /**
     * The partial file is renamed to its final name only after the whole body is read, so an
     * existing final file always means a completed download (the check at 139).
     */
    private static final String PART_SUFFIX = ".part";

    /**
     * volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * At most three transfers run at once; further downloads wait in the queue but are already in
     * calls, so they count as running.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * One Call per URL while its download is queued or running; the entry is how download()
     * rejects duplicates and how pause and cancel find the Call.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * URLs whose partial file must be deleted once their task stops; filled by cancelDownload and
     * consumed in transfer's finally.
     */
    private final Set<String> cancelled = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts or resumes the download of url; does nothing while it is already running.
     */
    public void download(final String url) {
        if (TextUtils.isEmpty(url) || calls.containsKey(url)) {
            return;
        }
        final DownloadInfo info = new DownloadInfo(url);
        info.setFileName(fileNameOf(url));
        final File file = new File(FILE_PATH, info.getFileName());
        if (file.exists()) {
            info.setProgress(file.length());
            info.setTotal(file.length());
            post(info, "finish");
            return;
        }
        final File part = new File(FILE_PATH, info.getFileName() + PART_SUFFIX);
        // The length of an existing part file is where the download resumes; with 4096 bytes on
        // disk the request asks for "bytes=4096-".
        final long downloaded = part.exists() ? part.length() : 0;
        Request.Builder builder = new Request.Builder().url(url);
        if (downloaded > 0) {
            builder.header("Range", "bytes=" + downloaded + "-");
        }
        final Call call = client.newCall(builder.build());
        // Recorded before the task is queued, so a second download(url) or a pause issued right
        // away already sees this call.
        calls.put(url, call);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                transfer(call, info, file, part, downloaded);
            }
        });
    }

    private void transfer(Call call, DownloadInfo info, File file, File part, long downloaded) {
        try (Response response = call.execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // A server that ignores Range answers 200 with the whole file, so start over.
            long start = response.code() == 206 ? downloaded : 0;
            long length = response.body().contentLength();
            // With a 206 the body is only the rest, so total = start + length; e.g. 4096 + 6000 =
            // 10096. When no length is sent, -1 makes getTotal fall back to the bytes so far.
            info.setTotal(length < 0 ? -1 : start + length);
            File dir = part.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = response.body().byteStream();
                 RandomAccessFile out = new RandomAccessFile(part, "rw")) {
                // Truncating to start drops any stale bytes: everything when the server restarted
                // with a 200, and anything past the resume point on a 206.
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long progress = start;
                long lastPost = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress += read;
                    long now = System.currentTimeMillis();
                    // Progress events are throttled to one per 200 ms; lastPost starts at 0, so
                    // the first chunk always posts.
                    if (now - lastPost > 200) {
                        lastPost = now;
                        info.setProgress(progress);
                        post(info, "download");
                    }
                }
                info.setProgress(progress);
                if (length < 0) {
                    info.setTotal(progress);
                }
            }
            // The rename happens after the streams are closed by the inner try, so the final file
            // holds every byte written.
            if (!part.renameTo(file)) {
                throw new IOException("cannot rename " + part);
            }
            post(info, "over");
        } catch (IOException e) {
            // A failure on a Call that nobody cancelled is an error. A cancelled Call is a pause
            // unless cancelDownload marked the URL, and in that case no event is posted.
            if (!call.isCanceled()) {
                post(info, "error");
            } else if (!cancelled.contains(info.getUrl())) {
                post(info, "pause");
            }
        } finally {
            // Removes the entry only while it still maps to this call.
            calls.remove(info.getUrl(), call);
            // Deleting here, after the output file is closed, avoids deleting the part file while
            // the task is still writing to it.
            if (cancelled.remove(info.getUrl())) {
                deletePart(info.getUrl());
            }
        }
    }

    /**
     * Stops the download of url and keeps what was downloaded, for download(url) to resume.
     */
    public void pauseDownload(String url) {
        if (url == null) {
            return;
        }
        Call call = calls.get(url);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Stops the download and deletes its partial file.
     */
    public void cancelDownload(DownloadInfo info) {
        if (info == null) {
            return;
        }
        info.setDownload(true);
        Call call = info.getUrl() == null ? null : calls.get(info.getUrl());
        if (call != null) {
            // The running task deletes the partial file once it has stopped writing.
            cancelled.add(info.getUrl());
            // The URL is added to cancelled before the call is cancelled, so the catch in transfer
            // already sees it and posts no "pause".
            call.cancel();
        } else if (info.getUrl() != null) {
            // With no running task there is nothing to wait for, so the partial file is deleted at
            // once.
            deletePart(info.getUrl());
        }
    }

    private static void deletePart(String url) {
        File part = new File(FILE_PATH, fileNameOf(url) + PART_SUFFIX);
        if (part.exists() && !part.delete()) {
            part.deleteOnExit();
        }
    }

    private static String fileNameOf(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        // Characters that are not allowed in file names become '_', so the name stays a single
        // file inside FILE_PATH.
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    private static void post(DownloadInfo info, String status) {
        // Each event is a fresh copy, so the task's later updates to info never change an event
        // that subscribers already hold.
        DownloadInfo event = new DownloadInfo(info.getUrl());
        event.setFileName(info.getFileName());
        event.setProgress(info.getProgress());
        event.setTotal(info.getTotal());
        event.setDownload(info.isDownload());
        event.setDownloadStatus(status);
        EventBus.getDefault().post(event);
    }
}
