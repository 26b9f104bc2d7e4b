/*
 * Rewrites each outgoing OkHttp request through RequestFactory, which adds headers from
 * RequestHeaders. It then times the call and, when NetRequest logging is on, logs a timestamp, the
 * rewritten request, and the elapsed milliseconds with the response body. Instances come only
 * through the shared Builder from getInstance, whose build and setContentType act on one lazily
 * created interceptor, so a content type set anywhere applies to every client using it.
 */
package com.zenlanex.netrequest.http.interceptors;

import android.util.Log;

import com.zenlanex.netrequest.NetRequest;
import com.zenlanex.netrequest.utils.DateUtilsKt;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络请求拦截器
 */
public class LogInterceptor implements Interceptor {

    private int retryCount = 0;
    private String contentType = "multipart/form-data;charset=utf-8";
    public int maxRetries = 2;
    private LogInterceptor() {

    }

    private static volatile Builder instance = null;

    /**
     * Double-checked locking on the volatile field gives every caller the same Builder.
     */
    public static Builder getInstance() {
        if (instance == null) {
            synchronized (LogInterceptor.class) {
                if (instance == null) {
                    instance = new Builder();
                }
            }
        }

        return instance;
    }

    @Override
    public
    @org.jetbrains.annotations.NotNull
    Response intercept(@androidx.annotation.NonNull Chain chain) throws IOException {
        long t1 = System.nanoTime();
        Request request = chain.request();
        Request newRequestData;
        // Only GET and POST get the extra headers; other methods go through unchanged.
        switch (request.method().toLowerCase()) {
            case "get":
                newRequestData = RequestFactory.buildGetRequest(request, contentType);
                break;
            case "post":
                newRequestData = RequestFactory.buildPostRequest(request, contentType);
                break;
            default:
                newRequestData = chain.request();
        }
        Response response = chain.proceed(newRequestData);
        long t2 = System.nanoTime();
        // The elapsed time covers both rebuilding the request and the network call.
        long took = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        // The log reads a clone of this buffer, which leaves the original bytes in place, so the
        // response returned below can still be read in full.
        Buffer buffer = source.buffer();
        Charset charset = StandardCharsets.UTF_8;
        // From here on, this local hides the contentType field and means the response's media
        // type; its charset is used when given, otherwise UTF-8.
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        if (NetRequest.isLogEnabled()) {
            String timestamp = DateUtilsKt.formatTimestamp(System.currentTimeMillis());
            android.util.Log.d("request", timestamp);
            android.util.Log.d("request", newRequestData.toString());
            android.util.Log.d("request", took + "->" + buffer.clone().readString(charset));
        }

        return response;
    }

    public static class Builder {
        LogInterceptor interceptor;

        public LogInterceptor build() {
            if (interceptor == null) {
                interceptor = new LogInterceptor();
            }

            return interceptor;
        }

        /**
         * Creates the interceptor if needed, so calling this before or after build changes the
         * same instance.
         */
        public Builder setContentType(String contentType) {
            if (interceptor == null) {
                interceptor = new LogInterceptor();
            }

            interceptor.contentType = contentType;
            return this;
        }

    }

}
