/*
 * Mutable holder that RequestBuilder fills from a request object with a base URL, a relative url,
 * a parameter map and a request body. The presenters read baseUrl to choose the Retrofit service,
 * then params or body depending on the method code.
 */
package com.zenlanex.rtbmvplib.model;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class RequestParams {
    /**
     * Being a WeakHashMap, an entry can vanish once its key is no longer strongly referenced
     * elsewhere.
     */
    WeakHashMap<String, Object> params;
    RequestBody body;
    String baseUrl;
    String url;

    public RequestParams(String baseUrl, String url, WeakHashMap<String, Object> params, RequestBody body) {
        this.baseUrl = baseUrl;
        this.url = url;
        this.params = params;
        this.body = body;
    }

    public WeakHashMap<String, Object> getParams() {
        return params;
    }

    public RequestBody getBody() {
        return body;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUrl() {
        return url;
    }


    public void setParams(WeakHashMap<String, Object> params) {
        this.params = params;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
