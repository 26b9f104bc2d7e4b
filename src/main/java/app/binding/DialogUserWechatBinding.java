/*
 * Inflates the dialog_user_wechat layout and collects ten of its views into public final fields,
 * so callers reach each widget by field rather than by calling findViewById. Both inflate
 * overloads end in bind, which is the single place where views are looked up and checked. bind
 * either returns a binding whose every field is non-null or throws a NullPointerException naming
 * the first id it could not find. Instances come only from these static methods, because the
 * constructor is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class DialogUserWechatBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to RelativeLayout; a root of any other type fails in bind
   * with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so every instance has come through bind's null checks, and no field can hold null.
   */
  private DialogUserWechatBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivUserHeader, @NonNull ConstraintLayout llUser, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvUserName, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivUserHeader = ivUserHeader;
    this.llUser = llUser;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLocation = tvLocation;
    this.tvUserName = tvUserName;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container; whatever adds it to a
   * hierarchy later must supply them.
   */
  @NonNull
  public static DialogUserWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than parent; parent is
    // only used to build the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_user_wechat, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserWechatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first miss stops the search. For example, if tvCancel
    // and tvLocation are both absent, id still holds R.id.tvCancel when the block is left, so the
    // message names only that view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivUserHeader;
      ImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.llUser;
      ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new DialogUserWechatBinding((RelativeLayout) rootView, divider, ivUserHeader, llUser,
          tvCancel, tvConfirm, tvContent, tvDialogTitle, tvLocation, tvUserName, verticalDivider);
    }
    // getResourceName yields the full package:type/entry form, so a missing vertical_divider is
    // reported with a name ending in ":id/vertical_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
