package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.TextProgressBar;

import c.h0_2;
import c0.c_2;
import c0.d_2;

/**
 * The root is the parent handed to inflate, so getRoot is a plain View.
 */
public final class WifiCollectHeaderBinding implements c_2 {
  @h0_2
  private final View rootView;

  @h0_2
  public final TextProgressBar wifiProgress;

  @h0_2
  public final FrameLayout wifiLogoLayout;

  @h0_2
  public final AppCompatImageView wifiLogo;

  @h0_2
  public final AppCompatTextView ssid;

  @h0_2
  public final AppCompatTextView wifiStatus;

  @h0_2
  public final ProgressBar wifiLoading;

  private WifiCollectHeaderBinding(@h0_2 View rootView, @h0_2 TextProgressBar wifiProgress,
      @h0_2 FrameLayout wifiLogoLayout, @h0_2 AppCompatImageView wifiLogo,
      @h0_2 AppCompatTextView ssid, @h0_2 AppCompatTextView wifiStatus,
      @h0_2 ProgressBar wifiLoading) {
    this.rootView = rootView;
    this.wifiProgress = wifiProgress;
    this.wifiLogoLayout = wifiLogoLayout;
    this.wifiLogo = wifiLogo;
    this.ssid = ssid;
    this.wifiStatus = wifiStatus;
    this.wifiLoading = wifiLoading;
  }

  @Override
  @h0_2
  public View getRoot() {
    return rootView;
  }

  @h0_2
  public static WifiCollectHeaderBinding inflate(@h0_2 LayoutInflater inflater,
      @h0_2 ViewGroup parent) {
    // This explicit check fails fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no flag attaches the content to it. That is why bind
    // takes parent.
    inflater.inflate(R.layout.wifi_colloct_headerview, parent);
    return bind(parent);
  }

  @h0_2
  public static WifiCollectHeaderBinding bind(@h0_2 View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in this order. The first missing one is named in the exception.
    missingId: {
      id = R.id.barWifiAdd;
      TextProgressBar wifiProgress = d_2.a(rootView, id);
      if (wifiProgress == null) {
        break missingId;
      }

      id = R.id.flWifiLogo;
      FrameLayout wifiLogoLayout = d_2.a(rootView, id);
      if (wifiLogoLayout == null) {
        break missingId;
      }

      id = R.id.ivWifiLogo;
      AppCompatImageView wifiLogo = d_2.a(rootView, id);
      if (wifiLogo == null) {
        break missingId;
      }

      id = R.id.tvSSid;
      AppCompatTextView ssid = d_2.a(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.tvWifiStates;
      AppCompatTextView wifiStatus = d_2.a(rootView, id);
      if (wifiStatus == null) {
        break missingId;
      }

      id = R.id.wifiLoading;
      ProgressBar wifiLoading = d_2.a(rootView, id);
      if (wifiLoading == null) {
        break missingId;
      }

      // No cast is made here, so any View type is accepted as the root.
      return new WifiCollectHeaderBinding(rootView, wifiProgress, wifiLogoLayout, wifiLogo, ssid,
          wifiStatus, wifiLoading);
    }
    // id still holds the missing id, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
