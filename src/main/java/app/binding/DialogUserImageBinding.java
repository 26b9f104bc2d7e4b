/*
 * Holds typed references to the eight child views of the dialog_user_image layout, whose root is a
 * RelativeLayout. Callers either use one of the two inflate methods, which both end in bind, or
 * call bind on a root that is already inflated. bind looks up every view by id and builds the
 * instance only when all eight are present. All fields are final and point into the same view tree
 * that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUserImageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so instances only come from bind, after every argument has been found non-null.
   */
  private DialogUserImageBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivUserHeader, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvDialogTitle, @NonNull TextView tvUserName,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivUserHeader = ivUserHeader;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvUserName = tvUserName;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent and no layout params taken
    // from one, so the caller must place it in a window or group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while still returning the
    // layout's own root. A true attachToParent therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Views are searched among rootView's descendants in a fixed order, with id always holding the
    // id under check. If tvCancel is absent, id is left at R.id.tvCancel and the message names it
    // in the form package:id/tvCancel.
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

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after all
      // eight views were found.
      return new DialogUserImageBinding((RelativeLayout) rootView, divider, ivUserHeader, tvCancel,
          tvConfirm, tvContent, tvDialogTitle, tvUserName, verticalDivider);
    }
    // getResourceName needs the id to exist in rootView's resources. The failure surfaces as
    // NullPointerException, so callers catching a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
