/*
 * Binds the task fragment layout, rooted at a ConstraintLayout, to seven child views, most of them
 * custom widgets from the app's task and toolbar packages. inflate creates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind finds each child by id in a
 * fixed order and throws with the name of the first id it cannot resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.beetask.view.widget.BodyParentView;
import com.daldelix.littlebee.beetask.view.widget.TaskGuideView;
import com.daldelix.littlebee.beetask.view.widget.TaskTabView;
import com.daldelix.littlebee.beetask.view.widget.TaskTaggedView;

public final class TaskFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TaskGuideView guideView;

  /**
   * Filled from the tabKeyBoard id; its declared class has to match the widget the layout places
   * at that id, or the lookup's result fails the implicit cast.
   */
  @NonNull
  public final TaskTaggedView keyboardTab;

  @NonNull
  public final TaskTabView taskTabView;

  @NonNull
  public final BodyParentView bodyView;

  @NonNull
  public final BeeToolBar toolBar;

  @NonNull
  public final TextView imageTitleText;

  @NonNull
  public final View topView;

  /**
   * Called only from bind after every lookup has returned a view, so no argument is null here.
   */
  private TaskFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TaskGuideView guideView, @NonNull TaskTaggedView keyboardTab,
      @NonNull TaskTabView taskTabView, @NonNull BodyParentView bodyView,
      @NonNull BeeToolBar toolBar, @NonNull TextView imageTitleText,
      @NonNull View topView) {
    this.rootLayout = rootLayout;
    this.guideView = guideView;
    this.keyboardTab = keyboardTab;
    this.taskTabView = taskTabView;
    this.bodyView = bodyView;
    this.toolBar = toolBar;
    this.imageTitleText = imageTitleText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent is dereferenced by addView and must not be null.
   */
  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that the attachToParent flag alone decides whether it is
    // added to parent.
    View root = inflater.inflate(R.layout.task_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order, from guidView to viewTop, decides which id the exception reports when more
   * than one view is absent.
   */
  @NonNull
  public static TaskFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guidView;
      TaskGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.tabKeyBoard;
      TaskTaggedView keyboardTab = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTab == null) {
        break missingId;
      }

      id = R.id.taskTabView;
      TaskTabView taskTabView = ViewBindings.findChildViewById(rootView, id);
      if (taskTabView == null) {
        break missingId;
      }

      id = R.id.taskbody;
      BodyParentView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BeeToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      TextView imageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleText == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new TaskFragmentBinding((ConstraintLayout) rootView, guideView, keyboardTab,
          taskTabView, bodyView, toolBar, imageTitleText, topView);
    }
    // Converts the failing id to its resource name, so a missing viewTop is reported by name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
