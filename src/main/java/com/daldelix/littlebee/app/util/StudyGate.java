package com.daldelix.littlebee.app.util;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;
import com.daldelix.littlebee.app.callbacks.Result;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;

import lab.LabUtils;
import com.zenlanex.netrequest.callback.ResponseCallback;
import study.StudyRequest;

public class StudyGate {
    AppCompatActivity activity;

    public StudyGate(AppCompatActivity activity) {
        this.activity = activity;
    }

    private void requestStudyStatus(ResponseCallback<ReqeustData> callback) {
        StudyRequest request = new StudyRequest();
        RequestManager manager = new RequestManager();
        // Uses a new RequestManager rather than the shared instance, with request type 2 tied to
        // this activity.
        manager.request(2, activity, request, null, callback);
    }

    /**
     * 显示实验室学习错误对话框
     */
    public void showStudyErrorDialog() {
        // The dialog cannot be dismissed by back or by touching outside. Both buttons finish the
        // activity, and the positive one starts study first.
        DialogFactory.newMessageDialogBuilder()
                .setContext(activity)
                .setMessage(R.string.error_study)
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setPositiveText(R.string.btn_immediately)
                .setPositiveListener(new DebouncedClickListener() {
                    @Override
                    public void onValidClick(View v) {
                        LabUtils.startStudy(activity);
                        activity.finish();
                    }
                })
                .setNegativeListener(new DebouncedClickListener() {
                    @Override
                    public void onValidClick(View v) {
                        activity.finish();
                    }
                })
                .title(R.string.tips_study)
                .build().show();
    }

    /**
     * Every outcome arrives through onSuccess, with failures wrapped as Result.failure. Only data
     * "1" or "0" counts as success. Any other value, including null, fails with the value in the
     * message.
     */
    public void checkStudyStatus(ResultCallback<Result<String>> callback) {
        requestStudyStatus(new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object o, ReqeustData t) {
                if (t.isSuccess()) {
                    String data = t.getData();
                    if ("1".equals(data) || "0".equals(data)) {
                        callback.onSuccess(Result.success(t.getData()));
                    } else {
                        callback.onSuccess(Result.failure("参数异常data = " + data));
                    }
                } else {
                    callback.onSuccess(Result.failure(t.getMsg()));
                }
            }

            @Override
            public void onError(String msg) {
                callback.onSuccess(Result.failure("请求异常" + msg));
            }
        });
    }
}
