/*
 * Binds the shop_userlevel_itme layout: a ConstraintLayout root with an ImageView and two
 * TextViews looked up by id. The two inflate overloads build the view tree, optionally add it to
 * parent, and hand it to bind. bind checks ivLevelIcon, tvDesc and tvLevelTitle in that order and
 * returns the binding only when all three exist; the first missing one is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class UserLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLevelTitle;

  private UserLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevelIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvLevelTitle) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.tvDesc = tvDesc;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the root is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.shop_userlevel_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ivLevelIcon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // tvDesc and tvLevelTitle are both TextViews, so swapping their arguments would compile yet
      // bind each field to the other view.
      return new UserLevelItemBinding((ConstraintLayout) rootView, ivLevelIcon, tvDesc,
          tvLevelTitle);
    }
    // With ivLevelIcon found but tvDesc missing, id holds R.id.tvDesc here, and tvLevelTitle is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
