/*
 * Acts as the verification callback for a dispute started from TaskAgreeFragment. Once
 * verification passes, it asks the fragment's view model to deposit the task, then either marks
 * the fragment's entity as disputed and rebinds it, or shows a failure toast.
 */
package com.daldelix.littlebee.beetask.view.widget;

import androidx.appcompat.app.AppCompatActivity;

import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.app.util.ToastUtils;

class DisputeLauncher implements GeetestManager.GeetestCallback {

    final TaskAgreeFragment fragment;

    final AppCompatActivity activity;

    
    /**
     * Setting the dispute flag before rebinding makes buildStatusText pick the dispute title,
     * unless an agreed flag or the admin flag overrides it.
     */
    private void applyDisputeResult(AppCompatActivity activity, ReqeustData data) {
        if (data.isSuccess()) {
            fragment.agreeEntity.setCreatebyDispute(true);
            fragment.bindEntity(fragment.agreeEntity);
            ToastUtils.showToast(activity, "发起争议成功");
        } else {
            ToastUtils.showToast(activity, "发起争议失败");
        }

    }

    DisputeLauncher(TaskAgreeFragment fragment, AppCompatActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onVerified(int showId, Object data) {
        fragment.viewModel.depositTask(fragment.agreeEntity.getTaskid(),

                result -> applyDisputeResult(activity, (ReqeustData) result));
    }

    @Override
    public void cancel() {
        ToastUtils.showToast(activity, "取消验证");
    }
}
