/*
 * Forwards a successful result, cast to TaskAgreeEntity, to TaskTaggedView.handleAgree so the
 * owning view can start a dispute; errors fall through to the ResultCallback default.
 */
package com.daldelix.littlebee.beetask.view.widget;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;

public final class AgreeEntityCallback implements ResultCallback {
    public final TaskTaggedView view;

    public AgreeEntityCallback(TaskTaggedView view) {
        this.view = view;
    }

    public final void onSuccess(Object result) {
        TaskTaggedView.handleAgree(this.view, (TaskAgreeEntity) result);
    }

    public void onError(String msg) {
        ResultCallback.super.onError(msg);
    }
}
