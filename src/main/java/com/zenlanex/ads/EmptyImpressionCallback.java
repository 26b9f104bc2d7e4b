/*
 * Impression callback that discards both the tracking result and the view it is built with.
 */
package com.zenlanex.ads;

import cn.com.mma.mobile.tracking.api.EventCallback;

class EmptyImpressionCallback implements EventCallback {
  public EmptyImpressionCallback(AdsView view) {

  }

  @Override
  public void onSuccess(String originId) {

  }

  @Override
  public void onFailed(String error) {

  }
}
