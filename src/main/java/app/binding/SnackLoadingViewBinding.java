/*
 * Gives typed access to the text view of a loading snackbar whose root is a FrameLayout. inflate
 * builds the view, adds it to a parent only when asked, and passes it to bind. bind finds the
 * single text child or throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlanex.ads.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SnackLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView snackbarText;

  private SnackLoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root comes back unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R, while the id looked up below comes from
    // com.zenlanex.ads.R; the layout must contain a view with that library id.
    View root = inflater.inflate(com.daldelix.littlebee.R.layout.snack_loading_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws ClassCastException before
      // the binding is made.
      return new SnackLoadingViewBinding((FrameLayout) rootView, snackbarText);
    }
    // Because only one lookup runs, the message here always names snackbar_text as the imported R
    // resolves it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
