// Stand-in for the Aliyun short-video upload SDK's VODSVideoUploadClientImpl
// (com.alibaba.sdk.android.vod.upload, not served by Maven Central). There is no VOD service
// here: on a worker thread it reads the cover image and then the video in blocks, reports the
// bytes read as progress, and at the end reports success with a video id it makes (32 hex
// digits) and the cover's file uri. It checks the credentials first, waits while paused, stops
// on cancel, and when the credentials' expiry time (ISO 8601, UTC) has passed it reports
// onSTSTokenExpried and waits for refreshSTSToken. Callbacks arrive on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    private static final int BLOCK = 64 * 1024;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    private boolean initialized;
    private boolean paused;
    private boolean expiredReported;
    private long expiresAt = Long.MAX_VALUE;
    private Thread worker;

    /**
     * The context is not kept, whereas the SDK's client needs it to set up its network upload.
     */
    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
        initialized = true;
    }

    /**
     * The SDK's client retries failed requests up to the HTTP settings' retry count and reports
     * each retry through onUploadRetry, but this one never reads those settings or the video's
     * details and never retries.
     */
    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        cancel();
        if (!initialized) {
            fail(callback, "NotInitialized", "init() was not called");
            return;
        }
        if (TextUtils.isEmpty(info.getAccessKeyId()) || TextUtils.isEmpty(info.getAccessKeySecret())
                || TextUtils.isEmpty(info.getSecurityToken())) {
            fail(callback, "MissingParameter", "accessKeyId, accessKeySecret and securityToken are required");
            return;
        }
        final File video = info.getVideoPath() == null ? null : new File(info.getVideoPath());
        final File image = info.getImagePath() == null ? null : new File(info.getImagePath());
        if (video == null || !video.canRead() || image == null || !image.canRead()) {
            fail(callback, "FileNotExist", "cannot read " + (video == null || !video.canRead() ? info.getVideoPath() : info.getImagePath()));
            return;
        }
        synchronized (lock) {
            paused = false;
            expiredReported = false;
            expiresAt = parseTime(info.getExpriedTime());
        }
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                final long total = image.length() + video.length();
                long done = 0;
                try {
                    for (File file : new File[]{image, video}) {
                        try (InputStream in = new FileInputStream(file)) {
                            byte[] buffer = new byte[BLOCK];
                            int n;
                            while (true) {
                                if (!waitUntilAllowed(callback)) {
                                    return;
                                }
                                n = in.read(buffer);
                                if (n < 0) {
                                    break;
                                }
                                done += n;
                                final long uploaded = done;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onUploadProgress(uploaded, total);
                                    }
                                });
                            }
                        }
                    }
                } catch (IOException e) {
                    if (!Thread.currentThread().isInterrupted()) {
                        fail(callback, "ReadFileError", e.getMessage());
                    }
                    return;
                }
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                // The SDK reports the id that the VOD service assigns and the URL of the uploaded
                // cover, but here both are made on the device.
                final String videoId = UUID.randomUUID().toString().replace("-", "");
                final String imageUrl = Uri.fromFile(image).toString();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadSucceed(videoId, imageUrl);
                    }
                });
            }
        }, "vod-upload");
        worker.start();
    }

    /** Blocks while paused or while the credentials have expired; false once cancelled. */
    private boolean waitUntilAllowed(final VODSVideoUploadCallback callback) {
        synchronized (lock) {
            while (true) {
                if (Thread.currentThread().isInterrupted()) {
                    return false;
                }
                boolean expired = System.currentTimeMillis() >= expiresAt;
                if (expired && !expiredReported) {
                    expiredReported = true;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSTSTokenExpried();
                        }
                    });
                }
                if (!paused && !expired) {
                    return true;
                }
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
        }
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
        synchronized (lock) {
            // Only the expiry is taken here: the new key id, secret and token are dropped, whereas
            // the SDK's client goes on uploading with them.
            expiresAt = parseTime(expriedTime);
            expiredReported = false;
            lock.notifyAll();
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    @Override
    public void resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    /** Stops the running upload; it reports nothing more. */
    @Override
    public void cancel() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    @Override
    public void release() {
        cancel();
        initialized = false;
    }

    private void fail(final VODSVideoUploadCallback callback, final String code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadFailed(code, message);
            }
        });
    }

    /** Milliseconds of an ISO 8601 UTC time such as 2026-01-02T03:04:05Z; none: never expires. */
    private static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return Long.MAX_VALUE;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }
}
