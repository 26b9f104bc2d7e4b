/*
 * Adapts parsed results to a RequestListener: a subclass parses the body string in onResponse and
 * reports through onSuccess or onFailure, which forward to the listener from setListener.
 */
package com.zenlanex.netrequest.http.interceptors;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

import com.zenlanex.netrequest.callback.RequestListener;

public abstract class ResultHandler<D> implements ResultCallback<D> {
    private RequestListener<D> listener;

    /**
     * extra is passed through to onSuccess unchanged.
     */
    public abstract void onResponse(Object extra, final String responseString);

    @Override
    public void onFailure(RTBRequestException e) {
        listener.onFailure(e);
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object extra, D data) {
        listener.onSuccess(extra, data);
    }
}
