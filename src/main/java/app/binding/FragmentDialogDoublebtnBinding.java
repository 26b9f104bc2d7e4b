/*
 * Wraps the fragment_dialog_doublebtn layout, a FrameLayout root with four text views taken from
 * the *_doublebtn_dialog ids. The inflate overloads build the tree and pass it to bind. bind looks
 * each child up in a fixed order and either returns a complete holder or throws on the first
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogDoublebtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Both the cancel and confirm fields are plain TextView, not Button, so the lookup accepts any
   * TextView subtype under those ids.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  private FragmentDialogDoublebtnBinding(@NonNull FrameLayout root, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView tipText, @NonNull TextView titleText) {
    this.root = root;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogDoublebtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDoublebtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_dialog_doublebtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDoublebtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view.
    // Only one missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.tv_cancel_doublebtn_dialog;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm_doublebtn_dialog;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_tip_doublebtn_dialog;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title_doublebtn_dialog;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other top element throws ClassCastException
      // here.
      return new FragmentDialogDoublebtnBinding((FrameLayout) rootView, cancelText, confirmText,
          tipText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
