/*
 * Gives typed access to the four child views of a list item whose root is a RelativeLayout.
 * Callers either inflate the layout, optionally adding it to a parent, or bind a view that is
 * already inflated. Both paths end in bind, which looks up each child by id in a fixed order. It
 * then either builds the binding or throws for the first id it cannot find. The binding only holds
 * these references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.TaskEnvironmentView;

public final class FindListImageHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TaskEnvironmentView environmentView;

  @NonNull
  public final ImageView takePhotoView;

  @NonNull
  public final AppCompatImageView userIconView;

  @NonNull
  public final AppCompatTextView nameAndPhoneView;

  private FindListImageHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskEnvironmentView environmentView, @NonNull ImageView takePhotoView,
      @NonNull AppCompatImageView userIconView, @NonNull AppCompatTextView nameAndPhoneView) {
    this.rootView = rootView;
    this.environmentView = environmentView;
    this.takePhotoView = takePhotoView;
    this.userIconView = userIconView;
    this.nameAndPhoneView = nameAndPhoneView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindListImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindListImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params and the view is not added yet.
    // It is added below only on request, and then parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.find_list_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindListImageHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ev_view;
      TaskEnvironmentView environmentView = ViewBindings.findChildViewById(rootView, id);
      if (environmentView == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView takePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoView == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      AppCompatImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      AppCompatTextView nameAndPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (nameAndPhoneView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than with the missing-id error.
      return new FindListImageHolderBinding((RelativeLayout) rootView, environmentView,
          takePhotoView, userIconView, nameAndPhoneView);
    }
    // id holds the last id tried. If both ev_view and tv_name_phone are absent, the message names
    // only ev_view, because the later lookups are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
