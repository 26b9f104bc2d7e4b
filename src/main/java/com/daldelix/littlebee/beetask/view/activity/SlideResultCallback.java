/*
 * Passes a successful TaskAgreeEntity result to TaskSlideActivity.onSlideResult along with the
 * activity given at construction.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;

public final class SlideResultCallback implements ResultCallback {
    public final TaskSlideActivity activity;

    public SlideResultCallback(TaskSlideActivity activity) {this.activity = activity;}

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // Data must be a TaskAgreeEntity or null, or the cast throws ClassCastException.
        TaskSlideActivity.onSlideResult(activity, (TaskAgreeEntity) data);
    }
}
