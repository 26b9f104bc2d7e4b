/*
 * Handler for the popup's close entry: stores showad=false, hides the ad view and dismisses its
 * popup if one was shown.
 */
package com.zenlanex.ads;

import android.view.View;
import android.widget.PopupWindow;

class CloseClickListener implements View.OnClickListener {
  public final AdsView adView;

  public CloseClickListener(AdsView adsView) {
    this.adView = adsView;
  }

  @Override
  public void onClick(View v) {
    AdsConfig.getInstance().setShowAd(false);

    adView.setVisibility(View.GONE);
    PopupWindow popupWindow = adView.popupWindow;
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }
}
