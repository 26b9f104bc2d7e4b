/*
 * Adapts a ResultCallback to WiFiSubmitActivity. A success result is cast to Result and passed to
 * the activity's static handleSubmitResult, and an error message is forwarded to ErrorNotifier.
 */
package com.daldelix.littlebee.home.mvm.view.activity;

import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.callbacks.Result;

public final class WiFiSubmitSuccessCallback implements ResultCallback {
public final WiFiSubmitActivity activity;

 public WiFiSubmitSuccessCallback(WiFiSubmitActivity activity) {
this.activity = activity;
}

@Override
public final void onSuccess(java.lang.Object result) {
WiFiSubmitActivity.handleSubmitResult(activity, (Result) result);
}
@Override
public void onError(String message) {
ErrorNotifier.notifyError(this, message);
}
}
