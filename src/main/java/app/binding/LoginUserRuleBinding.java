package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import c0.c_2;
import c0.d_2;

/**
 * Binds login_user_rule: a title, content text, and cancel and confirm texts under a LinearLayout
 * root.
 */
public final class LoginUserRuleBinding implements c_2 {
  @c.h0_2
  private final LinearLayout rootLayout;

  @c.h0_2
  public final TextView title;

  @c.h0_2
  public final TextView tvCancelDoublebtnDialog;

  @c.h0_2
  public final TextView tvConfirmDoublebtnDialog;

  @c.h0_2
  public final TextView tvContent;

  private LoginUserRuleBinding(@c.h0_2 LinearLayout rootLayout, @c.h0_2 TextView title,
      @c.h0_2 TextView tvCancelDoublebtnDialog, @c.h0_2 TextView tvConfirmDoublebtnDialog,
      @c.h0_2 TextView tvContent) {
    this.rootLayout = rootLayout;
    this.title = title;
    this.tvCancelDoublebtnDialog = tvCancelDoublebtnDialog;
    this.tvConfirmDoublebtnDialog = tvConfirmDoublebtnDialog;
    this.tvContent = tvContent;
  }

  @c.h0_2
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @c.h0_2
  public static LoginUserRuleBinding inflate(@c.h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.h0_2
  public static LoginUserRuleBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the returned root is the layout's own
    // LinearLayout, not parent.
    View root = inflater.inflate(R.layout.login_user_rule, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.h0_2
  public static LoginUserRuleBinding bind(@c.h0_2 View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The title id comes from androidx.media.R, not the app's R. The layout must carry that same
      // id, or this check fails.
      id = androidx.media.R.id.title;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel_doublebtn_dialog;
      TextView tvCancelDoublebtnDialog = (TextView) d_2.a(rootView, id);
      if (tvCancelDoublebtnDialog == null) {
        break missingId;
      }

      id = R.id.tv_confirm_doublebtn_dialog;
      TextView tvConfirmDoublebtnDialog = (TextView) d_2.a(rootView, id);
      if (tvConfirmDoublebtnDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) d_2.a(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. A missing child view is reported before this cast is
      // reached.
      return new LoginUserRuleBinding((LinearLayout) rootView, title, tvCancelDoublebtnDialog,
          tvConfirmDoublebtnDialog, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
