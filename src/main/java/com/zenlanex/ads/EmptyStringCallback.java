package com.zenlanex.ads;

import callback.EventCallback;

/**
 * Ignores both success and failure results.
 */
class EmptyStringCallback implements EventCallback {
  @Override
  public void onSuccess(String originId) {

  }

  @Override
  public void onFailed(String error) {

  }
}
