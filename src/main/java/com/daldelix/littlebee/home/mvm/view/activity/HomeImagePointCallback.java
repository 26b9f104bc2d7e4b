/*
 * Adapts a ResultCallback to HomeImagePointActivity. A success result is cast to String and handed
 * to the activity's static dispatchSubmitState, and an error message goes to ErrorNotifier.
 */
package com.daldelix.littlebee.home.mvm.view.activity;

import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class HomeImagePointCallback implements ResultCallback {
public final HomeImagePointActivity activity;

 public HomeImagePointCallback(HomeImagePointActivity activity) {
this.activity = activity;
}

@Override
public final void onSuccess(java.lang.Object result) {
HomeImagePointActivity.dispatchSubmitState(activity, (String) result);
}
@Override
public void onError(String message) {
ErrorNotifier.notifyError(this, message);
}
}
