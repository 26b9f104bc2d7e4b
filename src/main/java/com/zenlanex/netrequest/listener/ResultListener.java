package com.zenlanex.netrequest.listener;

import com.zenlanex.netrequest.callback.RequestListener;

/**
 * A RequestListener that is also told when the request starts.
 */
public interface ResultListener<D> extends RequestListener<D> {

    void onStart();
}
