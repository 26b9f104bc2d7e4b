/*
 * Adapts ResultCallback for a FindItemFragment by sending a successful result, cast to List, to
 * FindItemFragment.updateList and sending error strings to ErrorNotifier.
 */
package com.daldelix.littlebee.main.fragment;

import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;

import java.util.List;

public final class FindListCallback implements ResultCallback {

    public final FindItemFragment fragment;

    public FindListCallback(FindItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object data) {
        // Data that is not a List throws ClassCastException here.
        FindItemFragment.updateList(fragment, (List) data);
    }

    @Override
    public void onError(String error) {
        ErrorNotifier.notifyError(this, error);
    }
}
