/*
 * Adapts a ResultCallback for a list of TagBean: each successful list is passed, with the fragment
 * given at construction, to the static TaskWebFragment.onTagListUpdated.
 */
package com.daldelix.littlebee.beetask.view.fragment;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.beetask.model.entity.TagBean;

import java.util.List;

// 将回调结果转发给Fragment
public final class OListCallback implements ResultCallback<List<TagBean>> {
    public final TaskWebFragment owner;
    public OListCallback(TaskWebFragment owner){
        this.owner = owner;
    }

    @Override
    public final void onSuccess(List<TagBean> result) {
        TaskWebFragment.onTagListUpdated(this.owner, result);
    }
}
