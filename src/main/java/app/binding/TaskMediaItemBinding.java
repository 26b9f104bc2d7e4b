/*
 * Binds task_media_item, a FrameLayout root with one AutoSizeTextView. With a single view to
 * resolve, bind skips the labeled block and checks that one lookup directly. It throws with the
 * resource name of tvMediaText when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskMediaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AutoSizeTextView mediaText;

  private TaskMediaItemBinding(@NonNull FrameLayout root, @NonNull AutoSizeTextView mediaText) {
    this.root = root;
    this.mediaText = mediaText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the view is added by hand, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.task_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMediaItemBinding bind(@NonNull View rootView) {
    // The result is assigned to AutoSizeTextView, so a view of another type under tvMediaText
    // throws ClassCastException.
    AutoSizeTextView mediaText = ViewBindings.findChildViewById(rootView, R.id.tvMediaText);
    if (mediaText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvMediaText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a FrameLayout root.
    return new TaskMediaItemBinding((FrameLayout) rootView, mediaText);
  }
}
