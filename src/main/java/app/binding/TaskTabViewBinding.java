/*
 * Inflates the task tab layout directly into a caller's parent and exposes an image view, a
 * LinearLayout and three text views from it. inflate attaches the layout's views to parent and
 * then binds parent itself, so root, and therefore getRoot, is the caller's container. bind checks
 * the five ids in turn and throws on the first one absent, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.daldelix.littlebee.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskTabViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; through inflate this is the parent container rather than a
   * view created by this class.
   */
  @androidx.annotation.NonNull
  private final View root;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivPhotoUser;

  @androidx.annotation.NonNull
  public final LinearLayout llSuerPhoto;

  @androidx.annotation.NonNull
  public final TextView tvDiscuss;

  @androidx.annotation.NonNull
  public final TextView tvPhotoUser;

  @androidx.annotation.NonNull
  public final TextView tvPicLocation;

  private TaskTabViewBinding(@androidx.annotation.NonNull View root, @androidx.annotation.NonNull AppCompatImageView ivPhotoUser,
      @androidx.annotation.NonNull LinearLayout llSuerPhoto, @androidx.annotation.NonNull TextView tvDiscuss,
      @androidx.annotation.NonNull TextView tvPhotoUser, @androidx.annotation.NonNull TextView tvPicLocation) {
    this.root = root;
    this.ivPhotoUser = ivPhotoUser;
    this.llSuerPhoto = llSuerPhoto;
    this.tvDiscuss = tvDiscuss;
    this.tvPhotoUser = tvPhotoUser;
    this.tvPicLocation = tvPicLocation;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TaskTabViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // The layout is added into parent and parent then serves as the root, so a null parent is
    // rejected here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.task_tab_view, parent);
    // The lookups run under parent, which now contains the views just inflated into it.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static TaskTabViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if tvDiscuss is missing, ivPhotoUser and llSuerPhoto are found and dropped,
    // tvPhotoUser and tvPicLocation are never checked, and the exception names tvDiscuss.
    missingId: {
      id = R.id.ivPhotoUser;
      AppCompatImageView ivPhotoUser = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoUser == null) {
        break missingId;
      }

      // The id is written llsuerphoto while the field is llSuerPhoto; the lookup uses the id
      // exactly as spelled here.
      id = R.id.llsuerphoto;
      LinearLayout llSuerPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuerPhoto == null) {
        break missingId;
      }

      id = R.id.tvDiscuss;
      TextView tvDiscuss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tvPhotoUser;
      TextView tvPhotoUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUser == null) {
        break missingId;
      }

      id = R.id.tvPicLocation;
      TextView tvPicLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPicLocation == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type works as the root of this binding.
      return new TaskTabViewBinding(rootView, ivPhotoUser, llSuerPhoto, tvDiscuss, tvPhotoUser,
          tvPicLocation);
    }
    // The id still holds the failed lookup, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
