package com.zenlanex.netrequest.http.interceptors;

import okhttp3.Request;

/**
 * Base of an app's header provider: the subclass builds the request with its headers.
 */
public abstract class HeaderInterceptor implements RequestInterceptor {

    public abstract Request.Builder newRequestBuilder(Request request);

    @Override
    public Request.Builder createBuilder(Request request) {
        return newRequestBuilder(request);
    }
}
