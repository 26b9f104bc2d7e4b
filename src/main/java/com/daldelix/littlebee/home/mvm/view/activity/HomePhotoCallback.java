/*
 * Adapts a ResultCallback to HomePhotoActivity. initViews registers it as the repository's data
 * callback, so each success result is cast to ReqeustData and routed to handleRequestResult, while
 * errors go to ErrorNotifier.
 */
package com.daldelix.littlebee.home.mvm.view.activity;

import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;

public final class HomePhotoCallback implements ResultCallback {
public final HomePhotoActivity activity;

 public HomePhotoCallback(HomePhotoActivity activity) {
this.activity = activity;
}

@Override
public final void onSuccess(java.lang.Object result) {
HomePhotoActivity.handleRequestCallback(activity, (ReqeustData) result);
}
@Override
public void onError(String message) {
ErrorNotifier.notifyError(this, message);
}
}
