/*
 * Wraps the task_loading_view layout: a LinearLayout root with one AppCompatImageView. inflate
 * reads the layout and passes its root to bind, which finds the image by ID or throws naming the
 * missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image is exposed as AppCompatImageView, so the element behind iv_gif_image must be that
   * class or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final AppCompatImageView ivGifImage;

  private TaskLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGifImage) {
    this.rootView = rootView;
    this.ivGifImage = ivGifImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, using parent only for layout params; it is added to parent
    // afterwards only on request.
    View root = inflater.inflate(R.layout.task_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gif_image;
      AppCompatImageView ivGifImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGifImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root element throws
      // ClassCastException.
      return new TaskLoadingViewBinding((LinearLayout) rootView, ivGifImage);
    }
    // A missing iv_gif_image surfaces as a NullPointerException whose message carries that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
