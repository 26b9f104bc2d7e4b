package com.zenlanex.netrequest.callback;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

/**
 * Receives what a result handler makes of a response body.
 */
public interface RequestListener<D> {

    void onSuccess(Object extra, D data);

    void onFailure(RTBRequestException e);
}
