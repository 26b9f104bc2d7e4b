/*
 * Hands a loaded tag list to TaskShareWebActivity.onTagsLoaded, which shows the tag sheet.
 */
package com.daldelix.littlebee.beetask.view.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;

import java.util.List;

public final class TagListCallback implements ResultCallback {
    public final TaskShareWebActivity activity;

    public TagListCallback(TaskShareWebActivity activity) {this.activity = activity;}

    @Override
    public void onError(String errMessage) {
        ResultCallback.super.onError(errMessage);
    }

    @Override
    public final void onSuccess(Object data) {
        // showTagDialog later casts this list to an ArrayList of parcelables, so the result must
        // be an ArrayList of TagBean.
        TaskShareWebActivity.onTagsLoaded(activity, (List) data);
    }
}
