package com.zenlanex.netrequest.listener;

import org.json.JSONObject;

/**
 * Default handling of the optional RequestListener events: they are ignored.
 */
public final class RequestListenerUtils {

    private RequestListenerUtils() {
    }

    public static void onMessage(RequestListener<?> listener, String message) {
    }

    public static void onJson(RequestListener<?> listener, JSONObject json) {
    }

    public static void onComplete(RequestListener<?> listener) {
    }
}
