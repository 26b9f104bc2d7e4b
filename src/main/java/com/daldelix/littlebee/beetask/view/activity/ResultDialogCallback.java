/*
 * Routes a fetched TaskAgreeEntity to TaskShareWebActivity.onAgreeResult, which replaces any open
 * result dialog and closes the tag sheet.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;

/**
 * 任务结果回调
 */
public final class ResultDialogCallback implements ResultCallback {
    public final TaskShareWebActivity activity;

    public ResultDialogCallback(TaskShareWebActivity activity) {this.activity = activity;}

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // Used both when the button is tapped with a known taskCode and right after a tag
        // submission returns a task code.
        TaskShareWebActivity.onAgreeResult(activity, (TaskAgreeEntity) data);
    }
}
