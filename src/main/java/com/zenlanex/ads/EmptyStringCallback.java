/*
 * Tracking callback whose success and failure handlers do nothing.
 */
package com.zenlanex.ads;

import cn.com.mma.mobile.tracking.api.EventCallback;

class EmptyStringCallback implements EventCallback {
  @Override
  public void onSuccess(String originId) {

  }

  @Override
  public void onFailed(String error) {

  }
}
