/*
 * Gives typed access to a task image result row whose layout is merged into a parent the caller
 * must supply, which makes that parent the root. inflate attaches the layout's children to the
 * parent and binds the parent. bind requires both the result view and the dispute view, and checks
 * the result view first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.TaskDisputView;
import com.daldelix.littlebee.beetask.view.widget.TaskImageResultView;

import java.util.Objects;

public final class TaskImageResultItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TaskImageResultView taskResultView;

  @NonNull
  public final TaskDisputView disputView;

  private TaskImageResultItemBinding(@NonNull View rootView,
      @NonNull TaskImageResultView taskResultView, @NonNull TaskDisputView disputView) {
    this.rootView = rootView;
    this.taskResultView = taskResultView;
    this.disputView = disputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskImageResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", because the merged children need a
    // container that then acts as root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.task_image_result_item, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskImageResultItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.task_result;
      TaskImageResultView taskResultView = ViewBindings.findChildViewById(rootView, id);
      if (taskResultView == null) {
        break missingId;
      }

      id = R.id.tvDisputImage;
      TaskDisputView disputView = ViewBindings.findChildViewById(rootView, id);
      if (disputView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type that received the merged
      // children is accepted.
      return new TaskImageResultItemBinding(rootView, taskResultView, disputView);
    }
    // If task_result is absent, the message names it even when tvDisputImage is also absent, since
    // the second lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
