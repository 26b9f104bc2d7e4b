/*
 * Holds typed references to the seven named children of the expire_dialog layout, under a
 * RelativeLayout root. inflate builds the tree detached, optionally adds it to a parent, then
 * calls bind. bind fetches each child in a fixed order and constructs the binding only after all
 * of them are found. The fields are final, so one binding reflects one view tree for its whole
 * life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ExpireDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null first.
   */
  private ExpireDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull AppCompatImageView userIcon, @NonNull TextView confirmText,
      @NonNull AppCompatTextView messageText, @NonNull TextView titleText,
      @NonNull AppCompatTextView userNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.userIcon = userIcon;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. When attachToParent is true the parent must not be null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.expire_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpireDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block acts as a single exit: any break skips the constructor and lands at the
    // throw, with id still holding the lookup that failed. For example, if tv_message is absent,
    // id equals R.id.tv_message and the exception names that resource, even though four earlier
    // views were found.
    missingId: {
      id = R.id.cs_content_common_dialog;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm_common_dialog;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_title_common_dialog;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with a ClassCastException, after all children were found.
      return new ExpireDialogBinding((RelativeLayout) rootView, contentLayout, divider, userIcon,
          confirmText, messageText, titleText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
