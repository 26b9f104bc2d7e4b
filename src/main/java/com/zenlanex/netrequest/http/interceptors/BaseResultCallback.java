/*
 * Adapts raw responses to a RequestListener: a subclass turns the status code and body string from
 * onResponse into onSuccess or onFailure, and both forward unchanged to the listener given to
 * setListener.
 */
package com.zenlanex.netrequest.http.interceptors;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

import com.zenlanex.netrequest.callback.RequestListener;

public abstract class BaseResultCallback<D> implements ResultCallback<D> {

    protected String tag;
    /**
     * Must be set before any result arrives, because both callbacks call it directly.
     */
    private RequestListener<D> listener;

    public abstract void onResponse(final int statusCode,
                                    final String responseString);

    @Override
    public void onFailure(RTBRequestException e) {
        listener.onFailure(e);
    }

    public void setListener(RequestListener<D> listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSuccess(Object extra, D data) {
        listener.onSuccess(extra, data);
    }
}
