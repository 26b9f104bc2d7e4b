/*
 * Binds the task_resutl_tag_item layout, a LinearLayout root holding one ImageView and one
 * TextView. inflate builds the tree and hands the root to bind. bind looks up both children in
 * order, and the first missing one ends the labeled block and is named in a NullPointerException.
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

public final class TaskResultTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTagItem;

  @NonNull
  public final TextView tvTagName;

  private TaskResultTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTagItem,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivTagItem = ivTagItem;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskResultTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container and is not attached, so the caller must add
    // it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskResultTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false only borrows its layout params; attaching is the
    // explicit step below.
    View root = inflater.inflate(R.layout.task_resutl_tag_item, parent, false);
    // Requesting attachment requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskResultTagItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // If both ids are absent, only R.id.iv_tag_item is reported, because lookup stops at the first
    // null.
    missingId: {
      id = R.id.iv_tag_item;
      ImageView ivTagItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTagItem == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout fails the cast here.
      return new TaskResultTagItemBinding((LinearLayout) rootView, ivTagItem, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
