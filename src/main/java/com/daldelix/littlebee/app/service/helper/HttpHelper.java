package com.daldelix.littlebee.app.service.helper;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GETs of the background jobs (IP lookups, the city query), outside the app's signed request
 * path. The answer text comes on OkHttp's thread. The setting "littlebee.server" points the URL's
 * host at this machine, as it does for every host of the app.
 */
public class HttpHelper {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public interface Callback {
        void onSuccess(String result);

        void onFailure(String msg);
    }

    public static void get(String url, Callback callback) {
        Request request;
        try {
            request = new Request.Builder().url(onThisMachine(url)).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string().trim();
                if (response.isSuccessful()) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailure(response.code() + " " + body);
                }
            }
        });
    }

    private static String onThisMachine(String url) {
        String server = System.getProperty("littlebee.server");
        if (!ZeroPadUtils.isNotEmpty(server)) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
