/*
 * Process-wide singleton holding the ad server base URL and app id, plus a flag in
 * SharedPreferences that AdsView reads to decide whether to show at all. init must run before
 * setShowAd or isShowAd, since prefs stays null until then.
 */
package com.zenlanex.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

public class AdsConfig {

  public static AdsConfig instance;
  public SharedPreferences prefs;
  public String adConfig;
  public String appId;

  public static synchronized AdsConfig getInstance() {
    if (instance == null) {
      instance = new AdsConfig();
    }
    return instance;
  }

  public void init(Context context, String adConfig) {
    this.adConfig = adConfig;
    prefs = context.getSharedPreferences("com.zenlanex.ads", Context.MODE_PRIVATE);
    // Every init resets the flag to true, so a close by the user only lasts until the next init.
    setShowAd(true);
  }

  public void setShowAd(boolean value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("showad", value);
    editor.apply();
  }

  public String getAppId() {
    return appId;
  }

  public String getAdConfig() {
    return adConfig;
  }

  public void initTracking(AppCompatActivity context,String appId){

    cn.com.mma.mobile.tracking.api.Countly.sharedInstance().init(context, appId);
  }


  public void setAppId(String appId) {
    this.appId = appId;
  }

  public boolean isShowAd() {
    // Defaults to true when nothing has been stored.
    return prefs.getBoolean("showad", true);
  }
}
