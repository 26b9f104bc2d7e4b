/*
 * Passes a successful String result to TaskSlideActivity.onSlideText along with the activity given
 * at construction.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class SlideStringCallback implements ResultCallback {
    public final TaskSlideActivity activity;

    public SlideStringCallback(TaskSlideActivity activity) {this.activity = activity;}

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // Data must be a String or null, or the cast throws ClassCastException.
        TaskSlideActivity.onSlideText(activity, (String) data);
    }
}
