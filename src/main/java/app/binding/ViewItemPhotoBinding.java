/*
 * Binds the view_item_photo layout, which has a LinearLayout root holding an ImageView and an
 * AutoSizeTextView. inflate builds the tree and passes its root to bind, which looks up the two
 * children by id. The container field is not found by a lookup: it is the root itself, so
 * container and getRoot return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

public final class ViewItemPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView redCrossPhoto;

  @NonNull
  public final AutoSizeTextView reasonText;

  private ViewItemPhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView redCrossPhoto, @NonNull AutoSizeTextView reasonText) {
    this.rootView = rootView;
    this.container = container;
    this.redCrossPhoto = redCrossPhoto;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPhotoBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.red_cross_photo;
      ImageView redCrossPhoto = ViewBindings.findChildViewById(rootView, id);
      if (redCrossPhoto == null) {
        break missingId;
      }

      // This lookup runs only after red_cross_photo is found; if both children are absent, the
      // exception names red_cross_photo.
      id = R.id.tv_reason_photo;
      AutoSizeTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      return new ViewItemPhotoBinding((LinearLayout) rootView, container, redCrossPhoto,
          reasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
