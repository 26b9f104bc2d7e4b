/*
 * Forwards each successful Boolean result, along with the owning fragment, to the static
 * TaskWebFragment.onHintVisibilityChanged.
 */
package com.daldelix.littlebee.beetask.view.fragment;

import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class PBooleanCallback implements ResultCallback<Boolean> {
    public final TaskWebFragment owner;
    public PBooleanCallback(TaskWebFragment owner){
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Boolean result) {
        TaskWebFragment.onHintVisibilityChanged(this.owner, result);
    }
}
