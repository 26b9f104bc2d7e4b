/*
 * Gives typed access to a photo header whose layout is merged into a parent the caller supplies,
 * so that parent serves as the root and no separate root view is created. inflate requires the
 * parent, adds the layout's children to it and hands the parent to bind. bind checks the five
 * children in a fixed order: the button area, the photo image, the logo, the tips text and the
 * network error text. It builds the binding only if all five are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.PointImageView;

import java.util.Objects;

public final class HomePhotoHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonAreaView;

  @NonNull
  public final PointImageView photoImageView;

  @NonNull
  public final ImageView photoLogoView;

  @NonNull
  public final AppCompatTextView imageTipsView;

  @NonNull
  public final AppCompatTextView netErrorView;

  private HomePhotoHeaderBinding(@NonNull View rootView, @NonNull LinearLayout buttonAreaView,
      @NonNull PointImageView photoImageView, @NonNull ImageView photoLogoView,
      @NonNull AppCompatTextView imageTipsView, @NonNull AppCompatTextView netErrorView) {
    this.rootView = rootView;
    this.buttonAreaView = buttonAreaView;
    this.photoImageView = photoImageView;
    this.photoLogoView = photoLogoView;
    this.imageTipsView = imageTipsView;
    this.netErrorView = netErrorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" on a null parent, since the merged layout has nowhere
    // else to go.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the inflated children to it. The
    // returned view is ignored, and the parent is bound instead.
    inflater.inflate(R.layout.home_photo_header, parent);
    return bind(parent);
  }

  @NonNull
  public static HomePhotoHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnAreaView;
      LinearLayout buttonAreaView = ViewBindings.findChildViewById(rootView, id);
      if (buttonAreaView == null) {
        break missingId;
      }

      id = R.id.ivPhotoImage;
      PointImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.ivPhotoLogo;
      ImageView photoLogoView = ViewBindings.findChildViewById(rootView, id);
      if (photoLogoView == null) {
        break missingId;
      }

      id = R.id.tvImageTips;
      AppCompatTextView imageTipsView = ViewBindings.findChildViewById(rootView, id);
      if (imageTipsView == null) {
        break missingId;
      }

      id = R.id.tvNetError;
      AppCompatTextView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so whatever parent type received the
      // merged children is accepted.
      return new HomePhotoHeaderBinding(rootView, buttonAreaView, photoImageView, photoLogoView,
          imageTipsView, netErrorView);
    }
    // For an absent tvNetError, for instance, the message is "Missing required view with ID: "
    // followed by a name ending in id/tvNetError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
