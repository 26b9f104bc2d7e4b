package com.zenlanex.rtbmvplib.api;

import com.zenlanex.netrequest.http.interceptors.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One OkHttpClient for all presenters. Its LogInterceptor gives every request the headers of
 * NetRequest's header provider (RequestHeaders) and logs when NetRequest's log is on.
 */
public class HttpClients {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(LogInterceptor.getInstance().build())
                    .build();
        }
        return client;
    }
}
