/*
 * Adapts a ResultCallback to WiFiSubmitActivity. A success result is cast to Exclusive and passed
 * to the activity's static handleExclusive, and an error message is forwarded to ErrorNotifier.
 */
package com.daldelix.littlebee.home.mvm.view.activity;

import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.home.model.entity.Exclusive;

public final class WiFiSubmitExclusiveCallback implements ResultCallback {
public final WiFiSubmitActivity activity;

 public WiFiSubmitExclusiveCallback(WiFiSubmitActivity activity) {
this.activity = activity;
}

@Override
public final void onSuccess(java.lang.Object result) {
WiFiSubmitActivity.handleExclusive(activity, (Exclusive) result);
}
@Override
public void onError(String message) {
ErrorNotifier.notifyError(this, message);
}
}
