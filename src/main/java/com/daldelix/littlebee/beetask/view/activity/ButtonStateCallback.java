/*
 * Forwards a successful string result to TaskShareWebActivity.onButtonState, which sets the share
 * button's label and enabled state.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;

/**
 * 按钮状态回调
 */
public final class ButtonStateCallback implements ResultCallback {
    public final TaskShareWebActivity activity;

    public ButtonStateCallback(TaskShareWebActivity activity) {this.activity = activity;}

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast requires a String; any other data type throws ClassCastException here.
        TaskShareWebActivity.onButtonState(activity, (String) data);
    }
}
