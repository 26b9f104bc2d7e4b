/*
 * Binds the view_empty_error layout: an image view and a text view found by id under a
 * ConstraintLayout root, which also serves as the container field. Both inflate overloads go
 * through bind, which looks up the two children in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class EmptyErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconNeterror;

  @NonNull
  public final AppCompatTextView tvMessageNeterror;

  @NonNull
  public final ConstraintLayout container;

  private EmptyErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconNeterror,
      @NonNull AppCompatTextView tvMessageNeterror, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ivIconNeterror = ivIconNeterror;
    this.tvMessageNeterror = tvMessageNeterror;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_empty_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyErrorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_icon_neterror;
      AppCompatImageView ivIconNeterror = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNeterror == null) {
        break missingId;
      }

      id = R.id.tv_message_neterror;
      AppCompatTextView tvMessageNeterror = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNeterror == null) {
        break missingId;
      }

      // Unlike the children, container is not looked up; it is the root cast to ConstraintLayout,
      // so container and getRoot() are one object, and this cast runs only after both lookups
      // succeed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new EmptyErrorViewBinding((ConstraintLayout) rootView, ivIconNeterror,
          tvMessageNeterror, container);
    }
    // For example, with the image present and the text view missing, id still holds
    // R.id.tv_message_neterror here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
