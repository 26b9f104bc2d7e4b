/*
 * Binds the task_broad_view layout, which is inflated straight into a required parent. The
 * binding's only child field is a ViewStub. inflate attaches the views and then hands the parent
 * to bind. bind throws a NullPointerException with the resource name if R.id.task_step is not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

public final class TaskBroadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the stub itself; any view later produced by calling inflate on it is not tracked by this
   * binding.
   */
  @NonNull
  public final ViewStub taskStep;

  private TaskBroadViewBinding(@NonNull View rootView, @NonNull ViewStub taskStep) {
    this.rootView = rootView;
    this.taskStep = taskStep;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBroadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches into parent immediately; the return value is parent, so it is ignored.
    inflater.inflate(R.layout.task_broad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskBroadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.task_step;
      ViewStub taskStep = ViewBindings.findChildViewById(rootView, id);
      if (taskStep == null) {
        break missingId;
      }

      // The root is the parent itself, stored without a cast.
      return new TaskBroadViewBinding(rootView, taskStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
