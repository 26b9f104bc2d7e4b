/*
 * Holds a typed reference to the camera preview in a layout that is merged straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. inflate adds the
 * layout's children to that parent and then calls bind, which finds the preview child or fails
 * with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

public final class CameraViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewView previewView;

  private CameraViewBinding(@NonNull View rootView, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the merged children need a
    // container that then acts as root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.camera_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    // The search runs below rootView, which after inflate is the parent the layout was merged
    // into.
    PreviewView previewView = ViewBindings.findChildViewById(rootView, R.id.cameraview);
    if (previewView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.cameraview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CameraViewBinding(rootView, previewView);
  }
}
