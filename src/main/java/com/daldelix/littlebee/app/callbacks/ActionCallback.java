package com.daldelix.littlebee.app.callbacks;

import android.view.View;

/**
 * Action lifecycle callbacks. The failure variants pass the result together with a message.
 */
public interface ActionCallback<D> {

     void onSuccess(D result);

     void onLoaded(D result, boolean fromCache);

     void onFailed(D result, String msg);

     void onViewFailed(D result, View view, String msg);

     void onItemSelected(D result, View view, int position);

     void onFinish();

     void onProgress(D result, int progress);

     void onCancel();

}
