/*
 * Gives typed access to the two images and two text views of a holder layout whose root is a
 * RelativeLayout. Both inflate overloads route the new root into bind. bind finds each required
 * child by id and builds a binding whose fields never change, or throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * View binding for the {@code find_list_web_holder} layout.
 */
public final class FindListWebHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final AppCompatImageView ivWebPhoto;

  @NonNull
  public final AppCompatTextView tvNamePhone;

  @NonNull
  public final AppCompatTextView tvWebTitle;

  private FindListWebHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivUserIcon, @NonNull AppCompatImageView ivWebPhoto,
      @NonNull AppCompatTextView tvNamePhone, @NonNull AppCompatTextView tvWebTitle) {
    this.rootView = rootView;
    this.ivUserIcon = ivUserIcon;
    this.ivWebPhoto = ivWebPhoto;
    this.tvNamePhone = tvNamePhone;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindListWebHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams; when a
    // container will attach the view later, pass that container with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindListWebHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.find_list_web_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindListWebHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, photo, name, title; the first one that returns null ends the
    // block with id still holding that value, which becomes the resource name in the message.
    missingId: {
      id = R.id.iv_user_icon;
      AppCompatImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_web_photo;
      AppCompatImageView ivWebPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivWebPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      AppCompatTextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      AppCompatTextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all the
      // children were found.
      return new FindListWebHolderBinding((RelativeLayout) rootView, ivUserIcon, ivWebPhoto,
          tvNamePhone, tvWebTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
