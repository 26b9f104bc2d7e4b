/*
 * Passed to the tracking SDK when FindListAdapter reports an ad click. Both the success and the
 * failure results are ignored.
 */
package com.daldelix.littlebee.home.mvm.view.adapter;

import cn.com.mma.mobile.tracking.api.EventCallback;

class TrackingCallback implements EventCallback {

    /**
     * Set once at construction from the adapter that reports the click.
     */
    private final FindListAdapter adapter;

    TrackingCallback(FindListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onFailed(String errorMsg) {

    }
}
