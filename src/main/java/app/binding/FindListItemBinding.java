/*
 * Binds the find_list_item layout: a LinearLayout root holding a RelativeLayout, three
 * AppCompatImageViews, a FrameLayout and two AppCompatTextViews, each exposed as a final public
 * field. inflate builds the tree without attaching it, adds it to the parent only on request, then
 * hands the root to bind. bind looks up all seven children by id and returns a binding only if
 * every one exists. The private constructor sets the fields once, so an instance stays tied to a
 * single view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class FindListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cotWeb;

  @NonNull
  public final AppCompatImageView takePhoto;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final AppCompatImageView webPhoto;

  @NonNull
  public final FrameLayout step;

  @NonNull
  public final AppCompatTextView namePhone;

  @NonNull
  public final AppCompatTextView webTitle;

  private FindListItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cotWeb,
      @NonNull AppCompatImageView takePhoto, @NonNull AppCompatImageView userIcon,
      @NonNull AppCompatImageView webPhoto, @NonNull FrameLayout step,
      @NonNull AppCompatTextView namePhone, @NonNull AppCompatTextView webTitle) {
    this.rootView = rootView;
    this.cotWeb = cotWeb;
    this.takePhoto = takePhoto;
    this.userIcon = userIcon;
    this.webPhoto = webPhoto;
    this.step = step;
    this.namePhone = namePhone;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is inflated detached and added by
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.find_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The seven lookups run top to bottom and the first null breaks out with id still set. A
    // layout lacking both iv_user_icon and tv_web_title reports iv_user_icon, because that lookup
    // comes first.
    missingId: {
      id = R.id.cot_web;
      RelativeLayout cotWeb = ViewBindings.findChildViewById(rootView, id);
      if (cotWeb == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.iv_web_photo;
      AppCompatImageView webPhoto = ViewBindings.findChildViewById(rootView, id);
      if (webPhoto == null) {
        break missingId;
      }

      id = R.id.step;
      FrameLayout step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      AppCompatTextView namePhone = ViewBindings.findChildViewById(rootView, id);
      if (namePhone == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      AppCompatTextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new FindListItemBinding((LinearLayout) rootView, cotWeb, takePhoto, userIcon,
          webPhoto, step, namePhone, webTitle);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
