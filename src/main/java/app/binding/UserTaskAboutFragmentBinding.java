/*
 * Binds a LinearLayout root with two required custom views, a BaseLoadmoreView and a
 * TaskTabSelectView. bind finds them under the ids loadUserTask and viewSelect and stores them in
 * fields named loadMore and taskSelect. inflate builds the tree from
 * R.layout.user_task_about_fragment and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.view.TaskTabSelectView;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

public final class UserTaskAboutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id loadUserTask, which is also the constructor parameter's name.
   */
  @NonNull
  public final BaseLoadmoreView loadMore;

  /**
   * Found under the id viewSelect, the name the constructor parameter carries.
   */
  @NonNull
  public final TaskTabSelectView taskSelect;

  private UserTaskAboutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadmoreView loadUserTask, @NonNull TaskTabSelectView viewSelect) {
    this.rootView = rootView;
    this.loadMore = loadUserTask;
    this.taskSelect = viewSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTaskAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTaskAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView does so when asked. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.user_task_about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTaskAboutFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // loadUserTask is checked before viewSelect. If both are absent, only loadUserTask is
    // reported.
    missingId: {
      id = R.id.loadUserTask;
      // The result is cast when assigned. A view under loadUserTask of another class throws
      // ClassCastException instead of taking the missing-id path.
      BaseLoadmoreView loadUserTask = ViewBindings.findChildViewById(rootView, id);
      if (loadUserTask == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      TaskTabSelectView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // Reached only after both children are found. A root that is not a LinearLayout then throws
      // ClassCastException.
      return new UserTaskAboutFragmentBinding((LinearLayout) rootView, loadUserTask, viewSelect);
    }
    // Resolves the missing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
