/*
 * Handles the Geetest verification step before a dispute on a task result is sent. Once
 * verification passes, onVerified calls depositTask on the owning view's shared view model with
 * the entity's task id. The reply comes back through DisputeResultCallback into onDisputeResult,
 * which redraws the owning TaskTaggedView and shows a toast.
 */
package com.daldelix.littlebee.beetask.view.widget;

import androidx.appcompat.app.AppCompatActivity;

import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.app.util.ToastUtils;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;

class DisputeCallback implements GeetestManager.GeetestCallback {
    final TaskTaggedView taggedView;
    final TaskAgreeEntity entity;
    final AppCompatActivity activity;

    DisputeCallback(TaskTaggedView view, TaskAgreeEntity entity, AppCompatActivity activity) {
        this.taggedView = view;
        this.entity = entity;
        this.activity = activity;
    }


    @Override
    public void onVerified(int scenes, Object data) {
        taggedView.viewModel.depositTask(entity.getTaskid(), new DisputeResultCallback(this, entity, activity));
    }

    private void onDisputeResult(TaskAgreeEntity entity, AppCompatActivity activity, ReqeustData data) {
        if (data.isSuccess()) {
            // Set before showResult so the refreshed view is bound with the dispute flag already
            // true.
            entity.setCreatebyDispute(true);
            taggedView.showResult(entity);
            ToastUtils.showToast(activity, "发起争议成功");
        } else {
            // On failure the entity and view are left unchanged; only a toast is shown.
            ToastUtils.showToast(activity, "发起争议失败");
        }
    }


    @Override
    public void onComplete(int code, Object data) {
        GeetestManager.GeetestCallback.super.onComplete(code, data);
    }

    @Override
    public void cancel() {
        // Cancelling verification only toasts, and no dispute request is sent.
        ToastUtils.showToast(activity, "取消验证");
    }

    /**
     * Static bridge that lets DisputeResultCallback reach the private onDisputeResult.
     */
    public static void dispatchDisputeResult(DisputeCallback callback, TaskAgreeEntity entity, AppCompatActivity activity, ReqeustData data) {
        callback.onDisputeResult(entity, activity, data);
    }
}
