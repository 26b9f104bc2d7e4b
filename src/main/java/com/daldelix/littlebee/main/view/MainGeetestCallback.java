/*
 * Adapts the GeetestManager callback for MainPageActivity: onVerified forwards its type and data
 * to GeetestCallbacks.notifyFailure, onComplete forwards them to notifySuccess, and cancel does
 * nothing.
 */
package com.daldelix.littlebee.main.view;

import com.daldelix.littlebee.app.util.GeetestCallbacks;
import com.daldelix.littlebee.app.util.GeetestManager;

class MainGeetestCallback implements GeetestManager.GeetestCallback {
   final MainPageActivity activity;

   MainGeetestCallback(MainPageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onVerified(int type, Object data) {
      GeetestCallbacks.notifyFailure(this, type, data);
   }

   @Override
   public void onComplete(int type, Object data) {
      GeetestCallbacks.notifySuccess(this, type, data);
   }

   @Override
   public void cancel() {
   }
}
