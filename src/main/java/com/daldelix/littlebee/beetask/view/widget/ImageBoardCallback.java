/*
 * Receives the image board's load result, cast to Boolean, and hands it to
 * TaskTaggedView.handleImageDone, which fires the view's refresh notification; errors use the
 * ResultCallback default.
 */
package com.daldelix.littlebee.beetask.view.widget;

import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class ImageBoardCallback implements ResultCallback {
    public final TaskTaggedView view;

    public ImageBoardCallback(TaskTaggedView view) {
        this.view = view;
    }

    public final void onSuccess(Object result) {
        TaskTaggedView.handleImageDone(this.view, (Boolean) result);
    }

    public void onError(String msg) {
        ResultCallback.super.onError(msg);
    }
}
