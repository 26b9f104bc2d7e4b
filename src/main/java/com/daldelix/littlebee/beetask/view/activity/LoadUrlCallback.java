/*
 * Passes the loaded URL string to TaskShareWebActivity.onUrlLoaded, which hides toolbar loading
 * and opens it in the web view.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class LoadUrlCallback implements ResultCallback {
    public final TaskShareWebActivity activity;

    public LoadUrlCallback(TaskShareWebActivity activity) {this.activity = activity;}

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast requires a String result.
        TaskShareWebActivity.onUrlLoaded(activity, (String) data);
    }
}
