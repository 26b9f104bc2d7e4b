/*
 * Binds user_rank_item, a RelativeLayout row with an icon ImageView and four TextViews for phone
 * model, rank number, token and user name. inflate produces the row, and bind resolves the five
 * children by id in a fixed order, building the binding only when all are found. A holder of the
 * result fills the row through its final fields without further lookups. The first missing child
 * makes bind throw with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class UserRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvPhoneModel;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvUserName;

  private UserRankItemBinding(@NonNull RelativeLayout root, @NonNull ImageView ivUserIcon,
      @NonNull TextView tvPhoneModel, @NonNull TextView tvRankNumber,
      @NonNull TextView tvToken, @NonNull TextView tvUserName) {
    this.root = root;
    this.ivUserIcon = ivUserIcon;
    this.tvPhoneModel = tvPhoneModel;
    this.tvRankNumber = tvRankNumber;
    this.tvToken = tvToken;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. Attaching happens through addView below
    // when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.user_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRankItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a failure can name the missing view.
    int id;
    // Lookups run from icon to phone model, rank number, token and user name. If both
    // tv_rank_number and tv_user_name are missing, only tv_rank_number is reported.
    missingId: {
      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_phone_model;
      TextView tvPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      id = R.id.tv_rank_number;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new UserRankItemBinding((RelativeLayout) rootView, ivUserIcon, tvPhoneModel,
          tvRankNumber, tvToken, tvUserName);
    }
    // This line is reached only through a break, so id always holds the resource id of a view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
