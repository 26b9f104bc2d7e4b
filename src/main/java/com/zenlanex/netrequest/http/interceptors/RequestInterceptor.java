package com.zenlanex.netrequest.http.interceptors;

import okhttp3.Request;

/**
 * Registered with NetRequest.Builder.withInterceptor; RequestHeaders then takes the headers of
 * every request from it instead of its own defaults.
 */
public interface RequestInterceptor {

    Request.Builder createBuilder(Request request);
}
