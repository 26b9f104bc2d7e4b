/*
 * Binds the task_ex_right_activity layout, a LinearLayout root holding one required RecyclerView,
 * rlErrorList. inflate creates the tree and calls bind. bind looks up that single child and throws
 * a NullPointerException with the id's resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskExRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter or layout manager is set during binding, and a RecyclerView shows no items until
   * both are set.
   */
  @NonNull
  public final RecyclerView rlErrorList;

  private TaskExRightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlErrorList) {
    this.rootView = rootView;
    this.rlErrorList = rlErrorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskExRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskExRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, only when requested, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.task_ex_right_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskExRightBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_error_list;
      RecyclerView rlErrorList = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type fails with ClassCastException.
      return new TaskExRightBinding((LinearLayout) rootView, rlErrorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
