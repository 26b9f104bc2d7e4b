/*
 * Adapts ResultCallback for a WifiCollectView: a success result goes to
 * WifiCollectView.handleCollectResult with the stored view, and errors go to ErrorNotifier.
 */
package com.daldelix.littlebee.home.view.widget;

import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class WifiCollectCallback implements ResultCallback {
    public final WifiCollectView view;

    public WifiCollectCallback(WifiCollectView wifiCollectView) {
        this.view = wifiCollectView;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a Boolean; any other type fails the cast with ClassCastException.
        WifiCollectView.handleCollectResult(this.view, (Boolean) result);
    }

    @Override
    public void onError(String str) {
        ErrorNotifier.notifyError(this, str);
    }
}
