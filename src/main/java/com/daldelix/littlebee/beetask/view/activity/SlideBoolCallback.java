/*
 * Passes a successful Boolean result to TaskSlideActivity.onSlideFlag along with the activity
 * given at construction.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class SlideBoolCallback implements ResultCallback {
    public final TaskSlideActivity activity;

    public SlideBoolCallback(TaskSlideActivity activity) {this.activity = activity;}

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // Data must be a Boolean or null, or the cast throws ClassCastException.
        TaskSlideActivity.onSlideFlag(activity, (Boolean) data);
    }
}
