/*
 * Hands a successful load result to TaskRightResultActivity.deliverResult, which fills the list or
 * shows the message.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.Result;
import com.daldelix.littlebee.app.callbacks.ResultCallback;

/**
 * 正确任务结果回调
 */
public final class TaskRightResultCallback implements ResultCallback {
    public final TaskRightResultActivity activity;

    public TaskRightResultCallback(TaskRightResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // The data is cast to Result, and the activity checks isSuccess itself, so both outcomes
        // arrive through this method.
        TaskRightResultActivity.deliverResult(activity, (Result) data);
    }
}
