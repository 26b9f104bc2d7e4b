/*
 * Binds home_header_layout, a LinearLayout root holding a user image, name and level texts, three
 * LinearLayout sections, a ConstraintLayout top area and three number TextViews. bind resolves ten
 * children in a fixed order and builds the binding only when every one is present. A caller
 * holding an instance can therefore use every field without null checks. The inflate overloads
 * create the layout and pass its root to bind; bind can also take a root that was inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and set once by the constructor, so they keep pointing at the views
   * of this one inflation.
   */
  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llpost;

  @NonNull
  public final LinearLayout lltoken;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final TextView tvSendNumber;

  @NonNull
  public final TextView tvTagsNumber;

  @NonNull
  public final TextView tvTokenNumber;

  @NonNull
  public final AppCompatTextView tvUserLevel;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The constructor is private, so every instance comes from bind after all ten lookups have
   * succeeded.
   */
  private HomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivUserImage, @NonNull LinearLayout llTips,
      @NonNull LinearLayout llpost, @NonNull LinearLayout lltoken,
      @NonNull ConstraintLayout rlTop, @NonNull TextView tvSendNumber,
      @NonNull TextView tvTagsNumber, @NonNull TextView tvTokenNumber,
      @NonNull AppCompatTextView tvUserLevel, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.llTips = llTips;
    this.llpost = llpost;
    this.lltoken = lltoken;
    this.rlTop = rlTop;
    this.tvSendNumber = tvSendNumber;
    this.tvTagsNumber = tvTagsNumber;
    this.tvTokenNumber = tvTokenNumber;
    this.tvUserLevel = tvUserLevel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params and no attaching; the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. For example, if
      // both llTips and tv_user_name are absent, llTips fails first, so it is the one named.
      id = R.id.iv_user_image;
      AppCompatImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.llpost;
      LinearLayout llpost = ViewBindings.findChildViewById(rootView, id);
      if (llpost == null) {
        break missingId;
      }

      id = R.id.lltoken;
      LinearLayout lltoken = ViewBindings.findChildViewById(rootView, id);
      if (lltoken == null) {
        break missingId;
      }

      id = R.id.rlTop;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_send_number;
      TextView tvSendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNumber == null) {
        break missingId;
      }

      id = R.id.tv_tags_number;
      TextView tvTagsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsNumber == null) {
        break missingId;
      }

      id = R.id.tv_token_number;
      TextView tvTokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      AppCompatTextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all ten children were found.
      return new HomeHeaderBinding((LinearLayout) rootView, ivUserImage, llTips, llpost, lltoken,
          rlTop, tvSendNumber, tvTagsNumber, tvTokenNumber, tvUserLevel, tvUserName);
    }
    // getResourceName turns the failing ID into its package:id/name form, so the message says
    // which of the ten views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
