/*
 * Binds the view_empty layout, a ConstraintLayout root with an icon and a text view, to typed
 * fields. The inflate overloads create the layout unattached, optionally add it to a parent, and
 * then bind the new root. bind requires both children and throws on the first one that is absent.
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

public final class ViewEmptyBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the two child fields are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconEmpty;

  @NonNull
  public final AppCompatTextView tv1Empty;

  private ViewEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconEmpty, @NonNull AppCompatTextView tv1Empty) {
    this.rootView = rootView;
    this.ivIconEmpty = ivIconEmpty;
    this.tv1Empty = tv1Empty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied; the caller must add the
    // returned view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; attaching, when requested, happens
    // through addView with a non-null parent.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_icon_empty;
      AppCompatImageView ivIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEmpty == null) {
        break missingId;
      }

      // Checked only after iv_icon_empty has been found, so a layout missing both views is
      // reported as missing iv_icon_empty.
      id = R.id.tv1_empty;
      AppCompatTextView tv1Empty = ViewBindings.findChildViewById(rootView, id);
      if (tv1Empty == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of the wrong type surfaces as a
      // ClassCastException, not as the missing-view error.
      return new ViewEmptyBinding((ConstraintLayout) rootView, ivIconEmpty, tv1Empty);
    }
    // The message names the resource of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
