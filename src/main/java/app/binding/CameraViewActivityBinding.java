/*
 * Binds the camera_view_activity layout, whose FrameLayout root doubles as the container field,
 * plus one TextView found by id. The inflate overloads build the view tree and hand it to bind,
 * which checks the single required child and throws a NullPointerException naming its id when it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class CameraViewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvPermission;

  private CameraViewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.container = container;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // container is the root itself, not a separate child, so container and getRoot() return the
      // same object; this cast runs before any lookup, so a root of another type fails with
      // ClassCastException before the id check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      return new CameraViewActivityBinding((FrameLayout) rootView, container, tvPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
