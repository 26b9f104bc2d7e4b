/*
 * Callback that AdsView invokes with its current AdInfo when the ad image is tapped.
 */
package com.zenlanex.ads;

public interface AdClickListener {
  void onAdClicked(AdInfo ad);
}
