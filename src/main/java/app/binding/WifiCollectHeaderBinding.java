/*
 * Binds the wifi_colloct_headerview layout by inflating it straight into a supplied parent, which
 * then acts as the binding's root. It exposes six children: a TextProgressBar, a FrameLayout
 * around an AppCompatImageView, two AppCompatTextViews and a ProgressBar. bind finds them by id in
 * the same order as the fields. It either builds the binding with all six or throws naming the
 * first id it could not find.
 */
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

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WifiCollectHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextProgressBar wifiProgress;

  @NonNull
  public final FrameLayout wifiLogoLayout;

  @NonNull
  public final AppCompatImageView wifiLogo;

  @NonNull
  public final AppCompatTextView ssid;

  @NonNull
  public final AppCompatTextView wifiStatus;

  @NonNull
  public final ProgressBar wifiLoading;

  private WifiCollectHeaderBinding(@NonNull View rootView, @NonNull TextProgressBar wifiProgress,
      @NonNull FrameLayout wifiLogoLayout, @NonNull AppCompatImageView wifiLogo,
      @NonNull AppCompatTextView ssid, @NonNull AppCompatTextView wifiStatus,
      @NonNull ProgressBar wifiLoading) {
    this.rootView = rootView;
    this.wifiProgress = wifiProgress;
    this.wifiLogoLayout = wifiLogoLayout;
    this.wifiLogo = wifiLogo;
    this.ssid = ssid;
    this.wifiStatus = wifiStatus;
    this.wifiLoading = wifiLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiCollectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation merges into parent, so a null parent is rejected immediately with an exception
    // named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the content to parent. bind then searches parent, and any other children
    // parent already holds are searched along with the new ones.
    inflater.inflate(R.layout.wifi_colloct_headerview, parent);
    return bind(parent);
  }

  @NonNull
  public static WifiCollectHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go barWifiAdd, flWifiLogo, ivWifiLogo, tvSSid, tvWifiStates, wifiLoading. A layout
    // missing both ivWifiLogo and wifiLoading reports ivWifiLogo.
    missingId: {
      id = R.id.barWifiAdd;
      TextProgressBar wifiProgress = ViewBindings.findChildViewById(rootView, id);
      if (wifiProgress == null) {
        break missingId;
      }

      id = R.id.flWifiLogo;
      FrameLayout wifiLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiLogoLayout == null) {
        break missingId;
      }

      id = R.id.ivWifiLogo;
      AppCompatImageView wifiLogo = ViewBindings.findChildViewById(rootView, id);
      if (wifiLogo == null) {
        break missingId;
      }

      id = R.id.tvSSid;
      AppCompatTextView ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.tvWifiStates;
      AppCompatTextView wifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (wifiStatus == null) {
        break missingId;
      }

      id = R.id.wifiLoading;
      ProgressBar wifiLoading = ViewBindings.findChildViewById(rootView, id);
      if (wifiLoading == null) {
        break missingId;
      }

      // The root is stored without a cast because its declared type is plain View, so a parent of
      // any ViewGroup subclass is accepted.
      return new WifiCollectHeaderBinding(rootView, wifiProgress, wifiLogoLayout, wifiLogo, ssid,
          wifiStatus, wifiLoading);
    }
    // Only a break reaches this point. The failing id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
