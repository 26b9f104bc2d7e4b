package com.zenlanex.netrequest.callback;

/**
 * Result of one request: the tag is the request bean (or URL) that was sent.
 */
public interface ResponseCallback<D> {

    void onSuccess(Object tag, D data);

    void onError(String msg);
}
