/*
 * Carries the DisputeCallback, entity and activity from the verification step into the
 * asynchronous depositTask reply. A successful result is cast to ReqeustData, and all three values
 * are passed back through DisputeCallback.dispatchDisputeResult. Errors use the ResultCallback
 * default.
 */
package com.daldelix.littlebee.beetask.view.widget;

import androidx.appcompat.app.AppCompatActivity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;

public final class DisputeResultCallback implements ResultCallback {
    public final DisputeCallback dispute;

    public final TaskAgreeEntity entity;

    public final AppCompatActivity activity;

    public DisputeResultCallback(DisputeCallback dispute, TaskAgreeEntity entity, AppCompatActivity activity) {
        this.dispute = dispute;
        this.entity = entity;
        this.activity = activity;
    }

    public final void onSuccess(Object result) {
        DisputeCallback.dispatchDisputeResult(this.dispute, this.entity, this.activity, (ReqeustData) result);
    }

    public void onError(String msg) {
        ResultCallback.super.onError(msg);
    }
}
