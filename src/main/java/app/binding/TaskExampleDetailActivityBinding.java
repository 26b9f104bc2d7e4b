/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping an LRecyclerView. The root is exposed
 * twice, through getRoot and through the refreshLayout field, which hold the same object. Only the
 * list is looked up by id, under taskExRecyclerView. inflate builds the tree and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldelix.littlebee.R;

public final class TaskExampleDetailActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * bind finds this view under the id taskExRecyclerView, not under an id matching the field name.
   */
  @NonNull
  public final LRecyclerView taskList;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private TaskExampleDetailActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LRecyclerView taskList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.taskList = taskList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskExampleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskExampleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView does so on request. That needs a non-null
    // parent or it throws.
    View root = inflater.inflate(R.layout.task_example_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskExampleDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Only one lookup can fail, so the error path always names taskExRecyclerView.
    missingId: {
      id = R.id.taskExRecyclerView;
      // A view under this id that is not an LRecyclerView throws ClassCastException on assignment.
      LRecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than looked up. This cast runs
      // after the list is found, so a missing list is reported before a wrong root type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new TaskExampleDetailActivityBinding((SmartRefreshLayout) rootView, taskList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
