/*
 * Inflates the task_pager_loadview layout and binds its single ProgressBar. inflate passes the new
 * root to bind, which returns a binding only if R.id.bar_loading is found beneath that root.
 * Otherwise bind throws a NullPointerException with the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskPagerLoadBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar barLoading;

  private TaskPagerLoadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar barLoading) {
    this.rootView = rootView;
    this.barLoading = barLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPagerLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the caller attaches the returned root and supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPagerLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root; attachment, if requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.task_pager_loadview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPagerLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The single lookup means any failure here reports R.id.bar_loading.
    missingId: {
      id = R.id.bar_loading;
      ProgressBar barLoading = ViewBindings.findChildViewById(rootView, id);
      if (barLoading == null) {
        break missingId;
      }

      // Cast performed only after the progress bar was found.
      return new TaskPagerLoadBinding((LinearLayout) rootView, barLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
