/*
 * Bridges a ResultCallback to MainPageActivity: a successful result is cast to Boolean and handed
 * to handleLoginSuccess, while an error message goes to ErrorNotifier with this callback as its
 * source.
 */
package com.daldelix.littlebee.main.view;

import com.daldelix.littlebee.app.callbacks.ErrorNotifier;
import com.daldelix.littlebee.app.callbacks.ResultCallback;

public final class LoginSuccessCallback implements ResultCallback {
   public final MainPageActivity activity;

   public LoginSuccessCallback(MainPageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(Object result) {
      MainPageActivity.handleLoginSuccess(this.activity, (Boolean)result);
   }

   @Override
   public void onError(String message) {
      ErrorNotifier.notifyError(this, message);
   }
}
