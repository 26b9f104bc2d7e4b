/*
 * Binds a footer layout whose LinearLayout root contains the tvStartPhoto text view. Either
 * inflate overload yields the root, and bind checks for that one child, throwing a
 * NullPointerException with its resource name when it is absent.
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

/**
 * View binding for the {@code home_photo_welcome_footer} layout.
 */
public final class HomePhotoWelcomeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartPhoto;

  private HomePhotoWelcomeFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartPhoto) {
    this.rootView = rootView;
    this.tvStartPhoto = tvStartPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotoWelcomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until something attaches it
    // with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePhotoWelcomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the footer root itself, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.home_photo_welcome_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePhotoWelcomeFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvStartPhoto;
      TextView tvStartPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPhoto == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new HomePhotoWelcomeFooterBinding((LinearLayout) rootView, tvStartPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
