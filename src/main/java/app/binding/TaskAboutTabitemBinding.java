/*
 * Wraps the task_about_tabitem layout: a LinearLayout root holding a name TextView and an
 * ImageView. The inflate overloads read the layout and pass the root to bind. bind looks up
 * tabName and then tvTabArraw and, on the first one missing, throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskAboutTabitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabName;

  /**
   * Despite its tv prefix, this field is an ImageView, matching the element behind
   * R.id.tvTabArraw.
   */
  @NonNull
  public final ImageView tvTabArraw;

  private TaskAboutTabitemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabName,
      @NonNull ImageView tvTabArraw) {
    this.rootView = rootView;
    this.tabName = tabName;
    this.tvTabArraw = tvTabArraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAboutTabitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAboutTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params without attaching; addView
    // attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.task_about_tabitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAboutTabitemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that was
    // not found. For example, if tabName exists but tvTabArraw does not, the message names
    // tvTabArraw.
    missingId: {
      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tvTabArraw;
      ImageView tvTabArraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTabArraw == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TaskAboutTabitemBinding((LinearLayout) rootView, tabName, tvTabArraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
