/*
 * Inflates the view_loading layout and binds its message text view. inflate passes the new root to
 * bind, which either returns the binding or throws a NullPointerException naming
 * R.id.tv_message_loading when that view is absent. The root is exposed as a LinearLayout through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ViewLoadingBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, which therefore requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageLoading;

  private ViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageLoading) {
    this.rootView = rootView;
    this.tvMessageLoading = tvMessageLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the returned root is unattached and has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, root is the layout's own top view; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one view is required, so the message can name only tv_message_loading.
    missingId: {
      id = R.id.tv_message_loading;
      TextView tvMessageLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLoading == null) {
        break missingId;
      }

      // The cast runs after the text view is found, so a missing view is reported before a root
      // type mismatch.
      return new ViewLoadingBinding((LinearLayout) rootView, tvMessageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
