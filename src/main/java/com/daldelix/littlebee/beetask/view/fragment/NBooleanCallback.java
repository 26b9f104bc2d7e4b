/*
 * Adapts a ResultCallback<Boolean> by passing each success result, together with the fragment it
 * was built for, to TaskWebFragment.onRefreshEditorChanged.
 */
package com.daldelix.littlebee.beetask.view.fragment;

import com.daldelix.littlebee.app.callbacks.ResultCallback;

// 将回调结果转发给Fragment
public final class NBooleanCallback implements ResultCallback<Boolean> {
    public final TaskWebFragment owner;
    public NBooleanCallback(TaskWebFragment owner){
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Boolean result) {
        TaskWebFragment.onRefreshEditorChanged(this.owner, result);
    }
}
