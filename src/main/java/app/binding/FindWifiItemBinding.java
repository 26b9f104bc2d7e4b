/*
 * Binds the find_wifi_item layout into an existing parent instead of making a standalone view.
 * inflate adds the layout's contents straight into parent, then binds parent itself as the root.
 * bind looks up an image, a text view and a progress bar by ID in that order and throws on the
 * first one missing, so a parent without these children cannot produce an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class FindWifiItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivWifiStates;

  @NonNull
  public final AppCompatTextView tvWifiStates;

  @NonNull
  public final ProgressBar wifiLoading;

  private FindWifiItemBinding(@NonNull View rootView, @NonNull AppCompatImageView ivWifiStates,
      @NonNull AppCompatTextView tvWifiStates, @NonNull ProgressBar wifiLoading) {
    this.rootView = rootView;
    this.ivWifiStates = ivWifiStates;
    this.tvWifiStates = tvWifiStates;
    this.wifiLoading = wifiLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other inflate factories here, this one has no parent-less overload and no attach
   * flag, because the inflated content must go into parent.
   */
  @NonNull
  public static FindWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its result is not kept and parent is bound
    // as the root; each call adds the layout's contents to parent again.
    inflater.inflate(R.layout.find_wifi_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FindWifiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivWifiStates;
      AppCompatImageView ivWifiStates = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStates == null) {
        break missingId;
      }

      id = R.id.tvWifiStates;
      AppCompatTextView tvWifiStates = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStates == null) {
        break missingId;
      }

      id = R.id.wifiLoading;
      ProgressBar wifiLoading = ViewBindings.findChildViewById(rootView, id);
      if (wifiLoading == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so getRoot returns the same parent that was passed in,
      // not a specific layout type.
      return new FindWifiItemBinding(rootView, ivWifiStates, tvWifiStates, wifiLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
