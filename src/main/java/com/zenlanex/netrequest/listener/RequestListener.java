package com.zenlanex.netrequest.listener;

import org.json.JSONObject;

/**
 * Result of a lookup that yields a value and a message.
 */
public interface RequestListener<T> {

    void onSuccess(T data, String msg);

    void onError(String msg);

    default void onMessage(String message) {
        RequestListenerUtils.onMessage(this, message);
    }

    default void onJson(JSONObject json) {
        RequestListenerUtils.onJson(this, json);
    }

    default void onComplete() {
        RequestListenerUtils.onComplete(this);
    }
}
