/*
 * Binds one AppCompatImageView and three AppCompatTextViews from the view_item_token layout, whose
 * root is a RelativeLayout. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each view by id and builds the binding only when all four are found, and otherwise
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemTokenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The views found under these ids must be instances of these AppCompat classes or their
   * subclasses. A plain ImageView or TextView there fails with ClassCastException at the typed
   * assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ivPointToken;

  @NonNull
  public final AppCompatTextView tvRecyclerItemContentToken;

  @NonNull
  public final AppCompatTextView tvRecyclerItemCountToken;

  @NonNull
  public final AppCompatTextView tvRecyclerItemTimeToken;

  /**
   * Private, so every instance has all four views checked non-null by bind.
   */
  private ViewItemTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPointToken,
      @NonNull AppCompatTextView tvRecyclerItemContentToken,
      @NonNull AppCompatTextView tvRecyclerItemCountToken,
      @NonNull AppCompatTextView tvRecyclerItemTimeToken) {
    this.rootView = rootView;
    this.ivPointToken = ivPointToken;
    this.tvRecyclerItemContentToken = tvRecyclerItemContentToken;
    this.tvRecyclerItemCountToken = tvRecyclerItemCountToken;
    this.tvRecyclerItemTimeToken = tvRecyclerItemTimeToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_item_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTokenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups go image, content, count, time. If both the count and time views are absent, the
    // message names tv_recycler_item_count_token, since count is checked before time.
    missingId: {
      id = R.id.iv_point_token;
      AppCompatImageView ivPointToken = ViewBindings.findChildViewById(rootView, id);
      if (ivPointToken == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_content_token;
      AppCompatTextView tvRecyclerItemContentToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemContentToken == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_count_token;
      AppCompatTextView tvRecyclerItemCountToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemCountToken == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_time_token;
      AppCompatTextView tvRecyclerItemTimeToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemTimeToken == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even though all four
      // child lookups succeeded.
      return new ViewItemTokenBinding((RelativeLayout) rootView, ivPointToken,
          tvRecyclerItemContentToken, tvRecyclerItemCountToken, tvRecyclerItemTimeToken);
    }
    // getResourceName turns the numeric id into package:id/name for the message. The error is
    // raised as a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
