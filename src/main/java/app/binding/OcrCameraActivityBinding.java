/*
 * Wraps the ocr_camera_activity layout: a FrameLayout root holding a camera surface, a viewfinder
 * overlay, capture and close images, a tab area, a loading indicator and text views. bind resolves
 * ten child views by ID in a fixed order and stops at the first one missing, throwing with its
 * resource name. It builds the instance only when all ten are found. cameraRoot is the root
 * itself, not a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.ocr.camera.AutoFitSurfaceView;
import com.daldelix.littlebee.ocr.camera.ReferenceLine;

/**
 * Several field names differ from the layout IDs they come from: viewfinder is read from
 * locationView, tabRoot from ocrTabView, closeImage from tvClose and viewfinderText from
 * tvIpFocus. Search by the R.id names when editing the layout.
 */
public final class OcrCameraActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cameraRoot;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AutoFitSurfaceView ocrCamera;

  @NonNull
  public final ImageView ocrImage;

  @NonNull
  public final ProgressBar ocrLoading;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final ImageView takePicImage;

  @NonNull
  public final LinearLayout tabAlbum;

  @NonNull
  public final ConstraintLayout tabRoot;

  @NonNull
  public final ReferenceLine viewfinder;

  @NonNull
  public final TextView viewfinderText;

  /**
   * The parameter order does not match the field declaration order, so callers must pass values in
   * parameter order, as bind does.
   */
  private OcrCameraActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cameraRoot,
      @NonNull ImageView takePicImage, @NonNull ReferenceLine viewfinder,
      @NonNull AutoFitSurfaceView ocrCamera, @NonNull ImageView ocrImage,
      @NonNull ProgressBar ocrLoading, @NonNull ConstraintLayout tabRoot,
      @NonNull LinearLayout tabAlbum, @NonNull ImageView closeImage,
      @NonNull TextView viewfinderText, @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.cameraRoot = cameraRoot;
    this.closeImage = closeImage;
    this.ocrCamera = ocrCamera;
    this.ocrImage = ocrImage;
    this.ocrLoading = ocrLoading;
    this.permissionText = permissionText;
    this.takePicImage = takePicImage;
    this.tabAlbum = tabAlbum;
    this.tabRoot = tabRoot;
    this.viewfinder = viewfinder;
    this.viewfinderText = viewfinderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ocr_camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrCameraActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to cameraRoot before any lookup, so a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-ID error.
      FrameLayout cameraRoot = (FrameLayout) rootView;

      // Lookups run in this order, so when two views are missing the error names the earlier one.
      // For example, a layout lacking both tvClose and tvPermission reports tvClose.
      id = R.id.ivTakePic;
      ImageView takePicImage = ViewBindings.findChildViewById(rootView, id);
      if (takePicImage == null) {
        break missingId;
      }

      id = R.id.locationView;
      // The found view is cast to the local variable's type on assignment, so an ID that sits on a
      // view of another class throws ClassCastException instead of taking the missing path.
      ReferenceLine viewfinder = ViewBindings.findChildViewById(rootView, id);
      if (viewfinder == null) {
        break missingId;
      }

      id = R.id.ocrCamera;
      AutoFitSurfaceView ocrCamera = ViewBindings.findChildViewById(rootView, id);
      if (ocrCamera == null) {
        break missingId;
      }

      id = R.id.ocrImage;
      ImageView ocrImage = ViewBindings.findChildViewById(rootView, id);
      if (ocrImage == null) {
        break missingId;
      }

      id = R.id.ocrLoading;
      ProgressBar ocrLoading = ViewBindings.findChildViewById(rootView, id);
      if (ocrLoading == null) {
        break missingId;
      }

      id = R.id.ocrTabView;
      ConstraintLayout tabRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabRoot == null) {
        break missingId;
      }

      // tabAlbum is typed LinearLayout even though its ID is tvAlbum, so the element behind that
      // ID must stay a LinearLayout or a subclass of it.
      id = R.id.tvAlbum;
      LinearLayout tabAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tabAlbum == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tvIpFocus;
      TextView viewfinderText = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderText == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cameraRoot.
      return new OcrCameraActivityBinding((FrameLayout) rootView, cameraRoot, takePicImage,
          viewfinder, ocrCamera, ocrImage, ocrLoading, tabRoot, tabAlbum, closeImage,
          viewfinderText, permissionText);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
