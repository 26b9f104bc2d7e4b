/*
 * Inflates the image_crop_activity layout into a FrameLayout-rooted tree, then binds a button row,
 * two app-defined views (RectFrameView and ImageTouchView) and two text views. Both inflate
 * overloads pass the new root to bind. bind resolves each id in turn, and the first one missing
 * produces a NullPointerException with that id's resource name. Callers then work through the
 * public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.clipphoto.ImageTouchView;
import com.daldelix.littlebee.app.clipphoto.RectFrameView;

public final class ImageCropActivityBinding implements ViewBinding {
  /**
   * Cast to FrameLayout in bind, so the layout's root must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  /**
   * Filled only when the view under R.id.frame_view is a RectFrameView; a different class under
   * that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RectFrameView frameView;

  /**
   * Same type rule as frameView: the view under R.id.image_view must be an ImageTouchView.
   */
  @NonNull
  public final ImageTouchView imageView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ImageCropActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnView,
      @NonNull RectFrameView frameView, @NonNull ImageTouchView imageView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.frameView = frameView;
    this.imageView = imageView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's top view; when attachToParent
    // is true, it is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.image_crop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCropActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Search order is btnView, frame_view, image_view, tv_cancel, tv_submit. A layout missing both
    // buttons reports R.id.tv_cancel, because that lookup fails first.
    missingId: {
      id = R.id.btnView;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.frame_view;
      RectFrameView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageTouchView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached once all five views were found with the expected types.
      return new ImageCropActivityBinding((FrameLayout) rootView, btnView, frameView, imageView,
          tvCancel, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
