/*
 * Wraps the dialog_permession layout, a FrameLayout holding two buttons and two text views, in one
 * holder with typed fields. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be given a tree inflated elsewhere. It resolves every child by id, and the first
 * lookup that finds nothing makes it throw, so a returned binding always holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to FrameLayout, so the layout's top element must be
   * a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private DialogPermissionBinding(@NonNull FrameLayout root, @NonNull Button cancelButton,
      @NonNull Button submitButton, @NonNull TextView content, @NonNull TextView title) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params; the root is added by
   * hand afterwards. When attachToParent is true, parent is dereferenced and must be non-null.
   */
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this labeled block reports exactly the
    // view that was missing. Example: if btnCancel and btnSubmit resolve but tvContent does not,
    // the message names tvContent and tvTitle is never searched.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This id comes from the com.zenlanex.album R class rather than the app's own. The layout
      // must use that same id, or the title lookup fails.
      id = com.zenlanex.album.R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPermissionBinding((FrameLayout) rootView, cancelButton, submitButton,
          content, title);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
