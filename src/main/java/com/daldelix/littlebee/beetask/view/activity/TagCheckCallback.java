/*
 * Carries the submitted TaskTagEntity with the activity so that
 * TaskShareWebActivity.onGeetestResult can resubmit the same tags after verification.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity;

public final class TagCheckCallback implements ResultCallback {
    public final TaskShareWebActivity activity;
    /**
     * Holds the exact tags that were scored, reused if a verification round is needed.
     */
    public final TaskTagEntity entity;

    public TagCheckCallback(TaskShareWebActivity activity, TaskTagEntity entity) {this.activity = activity; this.entity = entity;}

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // The reply string selects the branch: "NEED_SHOW_GEETEST" starts verification, and any
        // other value is stored as the task code.
        TaskShareWebActivity.onGeetestResult(activity, entity, (String) data);
    }
}
