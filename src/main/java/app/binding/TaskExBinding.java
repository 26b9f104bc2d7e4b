/*
 * Wraps a layout whose root view is itself a RecyclerView. bind null-checks and casts the root, so
 * root and recyclerView are the same object, and inflate builds the layout and binds its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;

import java.util.Objects;

public final class TaskExBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  private TaskExBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static TaskExBinding bind(@NonNull View rootView) {
    // Makes a null root fail here with the message "rootView"; otherwise the cast below would let
    // the null through and it would be stored.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new TaskExBinding((RecyclerView) rootView, recyclerView);
  }

  @NonNull
  public static TaskExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind gets the RecyclerView itself, not
    // the parent.
    View root = inflater.inflate(R.layout.task_ex_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
