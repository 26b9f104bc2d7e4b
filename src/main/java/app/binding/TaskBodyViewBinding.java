/*
 * Binds a body FrameLayout, a TaskEnvironmentView and a TextView found under a plain View root.
 * inflate adds the task_body_view content directly into the given parent and then binds that
 * parent, so getRoot returns the caller's parent rather than a new view. bind accepts any View
 * with no cast and throws when a required id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlanex.album.R;
import com.daldelix.littlebee.beetask.view.widget.TaskEnvironmentView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskBodyViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because the root is whatever the caller passed, either to bind or as the
   * inflate parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bodyView;

  @NonNull
  public final TaskEnvironmentView evViewTask;

  @NonNull
  public final TextView tvDisputTag;

  private TaskBodyViewBinding(@NonNull View rootView, @NonNull FrameLayout bodyView,
      @NonNull TaskEnvironmentView evViewTask, @NonNull TextView tvDisputTag) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.evViewTask = evViewTask;
    this.tvDisputTag = tvDisputTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups search rootView's children and their descendants, so a view carrying one of these ids
   * on rootView itself is not found.
   */
  @NonNull
  public static TaskBodyViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This id comes from the imported com.zenlanex.album R class, while the other two ids come
      // from the app's own R class.
      id = R.id.bodyView;
      FrameLayout bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = com.daldelix.littlebee.R.id.ev_view_task;
      TaskEnvironmentView evViewTask = ViewBindings.findChildViewById(rootView, id);
      if (evViewTask == null) {
        break missingId;
      }

      id = com.daldelix.littlebee.R.id.tvDisputTag;
      TextView tvDisputTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDisputTag == null) {
        break missingId;
      }

      // No cast on rootView here, so any ViewGroup holding the three views is accepted.
      return new TaskBodyViewBinding(rootView, bodyView, evViewTask, tvDisputTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TaskBodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check makes a null parent fail with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches all of
    // parent. Children already in parent that carry the same ids come earlier in the search and
    // would be matched first.
    inflater.inflate(com.daldelix.littlebee.R.layout.task_body_view, parent);
    return bind(parent);
  }
}
