/*
 * Inflates or binds the view_barrage layout, whose root must be a LinearLayout, and holds its user
 * icon and user-name text views as fields. Both inflate overloads end in bind, which looks up each
 * child once, so callers read fields instead of searching the view tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class BarrageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserIconBarrage;

  @NonNull
  public final AppCompatTextView tvUserNameBarrage;

  private BarrageViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivUserIconBarrage,
      @NonNull AppCompatTextView tvUserNameBarrage) {
    this.rootView = rootView;
    this.ivUserIconBarrage = ivUserIconBarrage;
    this.tvUserNameBarrage = tvUserNameBarrage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent-based layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params for the root. Attaching is
    // done by the addView below, so passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.view_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_user_icon_barrage;
      AppCompatImageView ivUserIconBarrage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIconBarrage == null) {
        break missingId;
      }

      id = R.id.tv_user_name_barrage;
      AppCompatTextView tvUserNameBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameBarrage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BarrageViewBinding((LinearLayout) rootView, ivUserIconBarrage, tvUserNameBarrage);
    }
    // id still holds the lookup that failed. For example, if the icon is found but the name view
    // is not, it holds R.id.tv_user_name_barrage, and getResourceName turns that into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
