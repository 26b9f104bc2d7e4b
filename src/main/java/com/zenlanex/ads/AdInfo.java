/*
 * Holds one ad's data as AdRequest parses it from a response, and AdsView reads it to show the
 * image, report impressions and pass to the click listener. Until the setters run, valid is false,
 * appId is 0 and every URL is null.
 */
package com.zenlanex.ads;

import java.io.Serializable;

public class AdInfo implements Serializable {
  /**
   * Gates display: AdsView only loads an ad whose flag is true, and AdRequest sets it only when
   * the reply has a data object.
   */
  private boolean valid;

  private int appId;
  private String appUrl;
  private String imageUrl;

  private String clickUrl;

  private String impUrl;

  private String landingUrl;


  public int getAppId() {
    return appId;
  }

  public String getAppUrl() {
    return appUrl;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getImpUrl() {
    return impUrl;
  }

  public String getLandingUrl() {
    return landingUrl;
  }

  public boolean isValid() {
    return valid;
  }

  public void setAppId(int appId) {
    this.appId = appId;
  }

  public void setAppUrl(String appUrl) {
    this.appUrl = appUrl;
  }

  public void setClickUrl(String clickUrl) {
    this.clickUrl = clickUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setImpUrl(String impUrl) {
    this.impUrl = impUrl;
  }

  public void setLandingUrl(String landingUrl) {
    this.landingUrl = landingUrl;
  }

  public void setValid(boolean isAdEnable) {
    this.valid = isAdEnable;
  }
}
