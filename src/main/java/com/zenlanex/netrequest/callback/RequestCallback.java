package com.zenlanex.netrequest.callback;

import com.zenlanex.netrequest.http.exception.RTBRequestException;

/**
 * Where a view model reports errors and loading states, keyed by a tag such as "loading".
 */
public interface RequestCallback {

    void onError(String tag, RTBRequestException e);
}
