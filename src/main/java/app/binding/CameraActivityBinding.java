/*
 * Holds typed references to the seven named child views of the camera screen layout and its
 * ConstraintLayout root, so callers avoid repeated findViewById calls. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required id in a fixed order
 * and either returns a filled binding or throws, naming the first id it did not find. All fields
 * are final and set once in the private constructor, so a binding keeps pointing at the tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.camera.view.CameraFocusView;
import com.daldelix.littlebee.camera.view.CameraView;

/**
 * View binding for the {@code camrea_activity} layout.
 */
public final class CameraActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnTakPhoto;

  @NonNull
  public final CameraFocusView focusview;

  @NonNull
  public final LinearLayout llBtnView;

  @NonNull
  public final FrameLayout llLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CameraView viewTexture;

  private CameraActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnTakPhoto, @NonNull CameraFocusView focusview,
      @NonNull LinearLayout llBtnView, @NonNull FrameLayout llLoading,
      @NonNull ProgressBar progressBar, @NonNull CameraView viewTexture) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTakPhoto = btnTakPhoto;
    this.focusview = focusview;
    this.llBtnView = llBtnView;
    this.llLoading = llLoading;
    this.progressBar = progressBar;
    this.viewTexture = viewTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML get no LayoutParams;
    // use the three-argument form when those must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root LayoutParams from that
    // parent and returns the root itself, while the addView below attaches it only when asked;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.camrea_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first missing
    // view; with btnCancel found but btnTakPhoto absent, the exception names btnTakPhoto and the
    // later ids are never checked.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnTakPhoto;
      ImageView btnTakPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakPhoto == null) {
        break missingId;
      }

      id = R.id.focusview;
      CameraFocusView focusview = ViewBindings.findChildViewById(rootView, id);
      if (focusview == null) {
        break missingId;
      }

      id = R.id.llBtnView;
      LinearLayout llBtnView = ViewBindings.findChildViewById(rootView, id);
      if (llBtnView == null) {
        break missingId;
      }

      id = R.id.llLoading;
      FrameLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewTexture;
      CameraView viewTexture = ViewBindings.findChildViewById(rootView, id);
      if (viewTexture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CameraActivityBinding((ConstraintLayout) rootView, btnCancel, btnTakPhoto,
          focusview, llBtnView, llLoading, progressBar, viewTexture);
    }
    // getResourceName gives the id's package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
