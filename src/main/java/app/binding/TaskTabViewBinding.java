package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.daldelix.littlebee.R;

import java.util.Objects;

import c0.c_2;
import c0.d_2;

/**
 * The root here is the caller's parent, not a view of the binding's own.
 */
public final class TaskTabViewBinding implements c_2 {
  @c.h0_2
  private final View root;

  @c.h0_2
  public final AppCompatImageView ivPhotoUser;

  @c.h0_2
  public final LinearLayout llSuerPhoto;

  @c.h0_2
  public final TextView tvDiscuss;

  @c.h0_2
  public final TextView tvPhotoUser;

  @c.h0_2
  public final TextView tvPicLocation;

  private TaskTabViewBinding(@c.h0_2 View root, @c.h0_2 AppCompatImageView ivPhotoUser,
      @c.h0_2 LinearLayout llSuerPhoto, @c.h0_2 TextView tvDiscuss,
      @c.h0_2 TextView tvPhotoUser, @c.h0_2 TextView tvPicLocation) {
    this.root = root;
    this.ivPhotoUser = ivPhotoUser;
    this.llSuerPhoto = llSuerPhoto;
    this.tvDiscuss = tvDiscuss;
    this.tvPhotoUser = tvPhotoUser;
    this.tvPicLocation = tvPicLocation;
  }

  @c.h0_2
  @Override
  public View getRoot() {
    return root;
  }

  @c.h0_2
  public static TaskTabViewBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.h0_2 ViewGroup parent) {
    // Fails fast with the message "parent", since the layout is inflated straight into it and it
    // becomes the binding root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. bind then searches from
    // parent, and getRoot returns parent.
    inflater.inflate(R.layout.task_tab_view, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View works as root as long as all five ids are found
   * beneath it.
   */
  @c.h0_2
  public static TaskTabViewBinding bind(@c.h0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivPhotoUser;
      AppCompatImageView ivPhotoUser = (AppCompatImageView) d_2.a(rootView, id);
      if (ivPhotoUser == null) {
        break missingId;
      }

      // The id is all lowercase, llsuerphoto. Renaming the field does not change this lookup.
      id = R.id.llsuerphoto;
      LinearLayout llSuerPhoto = (LinearLayout) d_2.a(rootView, id);
      if (llSuerPhoto == null) {
        break missingId;
      }

      id = R.id.tvDiscuss;
      TextView tvDiscuss = (TextView) d_2.a(rootView, id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tvPhotoUser;
      TextView tvPhotoUser = (TextView) d_2.a(rootView, id);
      if (tvPhotoUser == null) {
        break missingId;
      }

      id = R.id.tvPicLocation;
      TextView tvPicLocation = (TextView) d_2.a(rootView, id);
      if (tvPicLocation == null) {
        break missingId;
      }

      return new TaskTabViewBinding(rootView, ivPhotoUser, llSuerPhoto, tvDiscuss, tvPhotoUser,
          tvPicLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
