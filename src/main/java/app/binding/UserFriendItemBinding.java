/*
 * Binds the user_frend_item layout, whose root is a ConstraintLayout holding one
 * AppCompatImageView and three AppCompatTextViews. Inflation creates the tree and passes its root
 * to bind. bind finds all four children by id and only then builds the instance. Any absent id
 * ends binding with an exception that names its resource.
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

public final class UserFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final AppCompatTextView tvFriendData;

  @NonNull
  public final AppCompatTextView tvFriendName;

  @NonNull
  public final AppCompatTextView tvNotInite;

  /**
   * The three AppCompatTextView parameters share a type, so their order must stay as bind passes
   * them; a swap still compiles but binds tvFriendData, tvFriendName and tvNotInite to the wrong
   * views.
   */
  private UserFriendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUser, @NonNull AppCompatTextView tvFriendData,
      @NonNull AppCompatTextView tvFriendName, @NonNull AppCompatTextView tvNotInite) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvFriendData = tvFriendData;
    this.tvFriendName = tvFriendName;
    this.tvNotInite = tvNotInite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a parent, if given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.user_frend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFriendItemBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // If tvFriendName is absent, ivUser and tvFriendData are found, the break leaves id at
    // tvFriendName, and tvNotInite is never searched.
    missingId: {
      id = R.id.ivUser;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvFriendData;
      AppCompatTextView tvFriendData = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendData == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      AppCompatTextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tvNotInite;
      AppCompatTextView tvNotInite = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInite == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four children are found, so a root of
      // another type fails with ClassCastException, not the missing-id message.
      return new UserFriendItemBinding((ConstraintLayout) rootView, ivUser, tvFriendData,
          tvFriendName, tvNotInite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
