/*
 * Prepares a DailyFirstRequest for the given city code; ResponseCallback describes a result as a
 * success flag, an event name and a message.
 */
package com.daldelix.littlebee.home.utils;

import app.request2.DailyFirstRequest;

public class ApiRequester {

    public static void request(String cityCode, final ResponseCallback callback) {
        DailyFirstRequest request = new DailyFirstRequest();
        request.setCityCode(cityCode);
    }

    public interface ResponseCallback {
        void onResult(boolean isSuccess, String eventName, String message);
    }

}
