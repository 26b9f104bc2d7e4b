/*
 * Binds view_item_tag, whose root element is itself an AutoSizeTextView, so there are no children
 * to look up. bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewItemTagBinding implements ViewBinding {
  @NonNull
  private final AutoSizeTextView root;

  /**
   * Holds the same object as root, so changes made through either field affect one view.
   */
  @NonNull
  public final AutoSizeTextView text;

  private ViewItemTagBinding(@NonNull AutoSizeTextView root, @NonNull AutoSizeTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public AutoSizeTextView getRoot() {
    return root;
  }

  @NonNull
  public static ViewItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTagBinding bind(@NonNull View rootView) {
    // Explicit null check that throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not an AutoSizeTextView.
    AutoSizeTextView text = (AutoSizeTextView) rootView;

    return new ViewItemTagBinding((AutoSizeTextView) rootView, text);
  }
}
