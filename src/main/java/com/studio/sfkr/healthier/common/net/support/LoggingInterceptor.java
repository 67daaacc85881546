package com.studio.sfkr.healthier.common.net.support;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each call: the request line and body, then the response code, time taken and body.
 * Headers are left out, so tokens never reach the log.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Response bodies longer than this are logged only up to it.
     */
    private static final long MAX_BODY = 1024 * 1024;

    /**
     * Where the lines go.
     */
    public interface Logger {
        void log(String message);
    }

    private final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder line = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        if (body != null && !(body instanceof okhttp3.MultipartBody)) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            line.append('\n').append(buffer.readUtf8());
        }
        logger.log(line.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long millis = (System.nanoTime() - start) / 1000000;
        // peekBody leaves the body unread for the caller.
        logger.log("<-- " + response.code() + ' ' + request.url() + " (" + millis + "ms)\n"
                + response.peekBody(MAX_BODY).string());
        return response;
    }
}
