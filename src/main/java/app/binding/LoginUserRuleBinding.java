/*
 * Binds a layout whose root is a LinearLayout and which holds a title, a content text and two text
 * views named for cancel and confirm. Each inflate path builds a fresh root, adds it to parent
 * only on request, and passes that root to bind. bind fetches the four text views in a fixed order
 * and stops on the first one missing, naming it by its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginUserRuleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final TextView tvCancelDoublebtnDialog;

  @androidx.annotation.NonNull
  public final TextView tvConfirmDoublebtnDialog;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  private LoginUserRuleBinding(@androidx.annotation.NonNull LinearLayout rootLayout, @androidx.annotation.NonNull TextView title,
      @androidx.annotation.NonNull TextView tvCancelDoublebtnDialog, @androidx.annotation.NonNull TextView tvConfirmDoublebtnDialog,
      @androidx.annotation.NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.title = title;
    this.tvCancelDoublebtnDialog = tvCancelDoublebtnDialog;
    this.tvConfirmDoublebtnDialog = tvConfirmDoublebtnDialog;
    this.tvContent = tvContent;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static LoginUserRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root whose layout
    // params are unset.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LoginUserRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the step below, and only when
    // asked for.
    View root = inflater.inflate(R.layout.login_user_rule, parent, false);
    if (attachToParent) {
      // An attach request with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LoginUserRuleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The title id comes from the androidx.media library's R class, not the app's own R, so the
      // layout must contain a view carrying that id for the binding to succeed.
      id = androidx.media.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This and the later lookups run only if title was found; a missing title ends the search at
      // the first step.
      id = R.id.tv_cancel_doublebtn_dialog;
      TextView tvCancelDoublebtnDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDoublebtnDialog == null) {
        break missingId;
      }

      id = R.id.tv_confirm_doublebtn_dialog;
      TextView tvConfirmDoublebtnDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDoublebtnDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new LoginUserRuleBinding((LinearLayout) rootView, title, tvCancelDoublebtnDialog,
          tvConfirmDoublebtnDialog, tvContent);
    }
    // The id still holds the failed lookup, so the message names that one view even if later ones
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
