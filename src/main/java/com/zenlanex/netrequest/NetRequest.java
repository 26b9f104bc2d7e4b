/*
 * Holds the network layer's process-wide settings in static fields, which a fluent Builder fills
 * and static getters read. Builder methods write straight into NetRequest instead of into the
 * builder, so each call takes effect at once and a later call replaces the earlier value.
 * withContext must run before anything needs the context or client tag, because the preference
 * store reads both on first use.
 */
package com.zenlanex.netrequest;

import android.content.Context;

import com.zenlanex.netrequest.http.interceptors.BaseResultCallback;
import com.zenlanex.netrequest.http.interceptors.RequestInterceptor;
import com.zenlanex.netrequest.http.interceptors.ResultHandler;

import java.util.HashMap;
import java.util.WeakHashMap;

public class NetRequest {
    private static Context context;
    private static String clientTag;
    private static String channel;
    private static boolean logEnabled;
    private static String baseUrl;
    private static RequestInterceptor interceptor;
    /**
     * Error handlers and result callbacks are keyed by an int type, and the getters return null
     * for a type that was never registered.
     */
    private static HashMap<Integer, ResultHandler> errorHandlers = new HashMap<>();
    private static HashMap<Integer, BaseResultCallback> interceptors = new HashMap<>();
    public static final String LOGOUT_ACTION = clientTag + "ACTION_LOGIN_OUT";

    static String setClientTag(String clientTag) {
        NetRequest.clientTag = clientTag;
        return clientTag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static String getClientTag() {
        return clientTag;
    }

    public static BaseResultCallback getNetworkInterceptor(int type) {
        return interceptors.get(Integer.valueOf(type));
    }

    public static RequestInterceptor getInterceptor() {
        return interceptor;
    }

    public static String getChannel() {
        return channel;
    }

    public static ResultHandler getErrorHandler(int type) {
        return errorHandlers.get(Integer.valueOf(type));
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    protected static void setContext(Context context2) {
        context = context2;
    }

    public static class Builder {
        private WeakHashMap<String, Object> extras;

        public Builder withContext(Context application) {
            // The application context stored here is the one PreferenceStore and StoragePaths read
            // later.
            NetRequest.setContext(application);
            // The client tag also names the shared preferences file
            NetRequest.setClientTag("atbAsia" + application.getPackageName());
            return this;
        }

        public Builder withNetworkInterceptor(int type, BaseResultCallback netWorkInterceptor) {
            // If the same type is registered twice, only the latest callback is kept.
            NetRequest.interceptors.put(Integer.valueOf(type), netWorkInterceptor);
            return this;
        }

        public Builder withErrorHandler(int type, ResultHandler errorHandler) {
            NetRequest.errorHandlers.put(Integer.valueOf(type), errorHandler);
            return this;
        }

        public Builder withInterceptor(RequestInterceptor requestInterceptor) {
            // Only one request interceptor is held, so setting it again replaces the previous one.
            NetRequest.interceptor = requestInterceptor;
            return this;
        }

        public Builder withBaseUrl(String baseUrl) {
            // The URL is stored exactly as given, with no format or trailing-slash check.
            NetRequest.baseUrl = baseUrl;
            return this;
        }

        public Builder withChannel(String channel) {
            NetRequest.channel = channel;
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            NetRequest.logEnabled = logEnabled;
            return this;
        }
    }
}
