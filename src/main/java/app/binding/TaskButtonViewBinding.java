/*
 * Binds the task button layout, a FrameLayout root that contains a ProgressBar stored as llLoading
 * and a TextView stored as tvBroad. inflate builds the view tree and passes its root to bind. bind
 * looks up ll_loading and then tvBroad, and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TaskButtonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar llLoading;

  @NonNull
  public final TextView tvBroad;

  private TaskButtonViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar llLoading,
      @NonNull TextView tvBroad) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.tvBroad = tvBroad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here. The root is attached afterward and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.task_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskButtonViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_loading;
      ProgressBar llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tvBroad;
      TextView tvBroad = ViewBindings.findChildViewById(rootView, id);
      if (tvBroad == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a FrameLayout for the cast to pass.
      return new TaskButtonViewBinding((FrameLayout) rootView, llLoading, tvBroad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
