/*
 * Binds the home_photo_welcome_item layout: inflation produces a LinearLayout root, and bind finds
 * its two TextView children and wraps them together with that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class HomePhotoWelcomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id tvLocation; the field name drops the tv prefix, so the id cannot
   * be read off the field.
   */
  @NonNull
  public final TextView location;

  /**
   * Likewise filled from the view with id tvPrices.
   */
  @NonNull
  public final TextView prices;

  private HomePhotoWelcomeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView location,
      @NonNull TextView prices) {
    this.rootView = rootView;
    this.location = location;
    this.prices = prices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotoWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePhotoWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent, when given, only shapes the root's layout params
    // before the optional addView.
    View root = inflater.inflate(R.layout.home_photo_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePhotoWelcomeItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // If tvLocation exists but tvPrices does not, id holds tvPrices when the break runs, and the
    // exception names that id.
    missingId: {
      id = R.id.tvLocation;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tvPrices;
      TextView prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      // The root is cast only once both children are found, so a root of the wrong type fails with
      // ClassCastException instead.
      return new HomePhotoWelcomeItemBinding((LinearLayout) rootView, location, prices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
