/*
 * Rebuilds GET and POST requests on the builder that RequestHeaders returns, keeping the original
 * URL for GET and the original form body for POST.
 */
package com.zenlanex.netrequest.http.interceptors;

import okhttp3.FormBody;
import okhttp3.Request;

public class RequestFactory {

    public static Request buildGetRequest(Request request, String contentType) {
        String url = request.url().toString();
        Request.Builder builder = RequestHeaders.buildHeaders(request, contentType);
        builder.url(url);
        return builder.build();
    }

    /**
     * A FormBody is attached again with post, which also sets the method to POST. For any other
     * body, the builder from buildHeaders is built exactly as it was returned.
     */
    public static Request buildPostRequest(Request request, String contentType) {
        FormBody rtBodyBuilder = null;
        if (request.body() instanceof FormBody) {
            FormBody.Builder fbb = new FormBody.Builder();
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                fbb.addEncoded(body.encodedName(i), body.encodedValue(i));
                new StringBuilder().append(body.encodedName(i)).append("=").append(body.encodedValue(i));

            }
            rtBodyBuilder = body;
        }
        Request.Builder builder = RequestHeaders.buildHeaders(request, contentType);
        return (rtBodyBuilder != null ? builder.post(rtBodyBuilder) : builder)
                .build();
    }
}
