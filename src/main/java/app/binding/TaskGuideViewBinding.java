/*
 * Wraps task_guide_view, whose root is itself a TaskGuideView, so the binding has no children to
 * look up. bind only checks the root for null and casts it, which makes guideView and getRoot
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.TaskGuideView;

public final class TaskGuideViewBinding implements ViewBinding {
  @NonNull
  private final TaskGuideView rootView;

  @NonNull
  public final TaskGuideView guideView;

  private TaskGuideViewBinding(@NonNull TaskGuideView rootView, @NonNull TaskGuideView guideView) {
    this.rootView = rootView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public TaskGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskGuideViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so this check reports a null root with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a TaskGuideView.
    TaskGuideView guideView = (TaskGuideView) rootView;

    return new TaskGuideViewBinding((TaskGuideView) rootView, guideView);
  }
}
