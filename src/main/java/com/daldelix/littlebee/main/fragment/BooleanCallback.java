/*
 * Adapts ResultCallback for a HomeFragment by sending a successful result, cast to Boolean, to
 * HomeFragment.updateLoading and sending error strings to ErrorNotifier.
 */
package com.daldelix.littlebee.main.fragment;

import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class BooleanCallback implements ResultCallback {

    public final HomeFragment owner;

    public BooleanCallback(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSuccess(Object data) {
        // Data that is not a Boolean throws ClassCastException here.
        HomeFragment.updateLoading(owner, (Boolean) data);
    }

    @Override
    public void onError(String error) {
        ErrorNotifier.notifyError(this, error);
    }
}
