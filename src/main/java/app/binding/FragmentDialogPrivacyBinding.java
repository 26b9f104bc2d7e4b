/*
 * Binds the three text views of the fragment_dialog_privacy layout, whose root is a FrameLayout,
 * into final public fields. The inflate overloads build the view tree and hand its root to bind.
 * bind finds each view by id and then either constructs the binding or throws, naming the first id
 * it could not find.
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

public final class FragmentDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvConfirmSinglebtnDialog;

  @NonNull
  public final TextView tvTipSinglebtnDialog;

  @NonNull
  public final TextView tvTitleSinglebtnDialog;

  /**
   * Private, so a binding only exists once bind has found all three text views.
   */
  private FragmentDialogPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvConfirmSinglebtnDialog, @NonNull TextView tvTipSinglebtnDialog,
      @NonNull TextView tvTitleSinglebtnDialog) {
    this.rootView = rootView;
    this.tvConfirmSinglebtnDialog = tvConfirmSinglebtnDialog;
    this.tvTipSinglebtnDialog = tvTipSinglebtnDialog;
    this.tvTitleSinglebtnDialog = tvTitleSinglebtnDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is false, placing the returned
    // root is left to the caller, and when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPrivacyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order matters only for the error. If both the tip and title views are absent, the message
    // names tv_tip_singlebtn_dialog because it is checked first.
    missingId: {
      id = R.id.tv_confirm_singlebtn_dialog;
      TextView tvConfirmSinglebtnDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSinglebtnDialog == null) {
        break missingId;
      }

      id = R.id.tv_tip_singlebtn_dialog;
      TextView tvTipSinglebtnDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSinglebtnDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_singlebtn_dialog;
      TextView tvTitleSinglebtnDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSinglebtnDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout, even when all
      // three lookups succeeded.
      return new FragmentDialogPrivacyBinding((FrameLayout) rootView, tvConfirmSinglebtnDialog,
          tvTipSinglebtnDialog, tvTitleSinglebtnDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
