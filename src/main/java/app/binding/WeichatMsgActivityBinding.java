/*
 * Binds the weichat_msg_activity layout, a LinearLayout root with six required children: two
 * buttons, three text views and an image view. inflate inflates the layout detached, adds it to a
 * parent when requested, and binds the result. bind looks up each child in turn and throws a
 * NullPointerException naming the first id it cannot find. Only after that does it cast the root
 * to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class WeichatMsgActivityBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; no public field repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView loactions;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView sex;

  @NonNull
  public final Button submit;

  @NonNull
  public final ImageView userIcon;

  private WeichatMsgActivityBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView loactions, @NonNull TextView nickName, @NonNull TextView sex,
      @NonNull Button submit, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.loactions = loactions;
    this.nickName = nickName;
    this.sex = sex;
    this.submit = submit;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeichatMsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeichatMsgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attaching off; this keeps the returned view the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.weichat_msg_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeichatMsgActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The order of lookups decides which absent id is reported; with both nickName and userIcon
    // missing, the message names nickName.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.loactions;
      TextView loactions = ViewBindings.findChildViewById(rootView, id);
      if (loactions == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found.
      return new WeichatMsgActivityBinding((LinearLayout) rootView, cancel, loactions, nickName,
          sex, submit, userIcon);
    }
    // getResourceName resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
