/*
 * Binds the daily task layout, whose root is a LinearLayout, to five child views: three
 * AppCompatImageViews, a ProgressBar and a FrameLayout. inflate turns the layout resource into
 * views and hands the root to bind. bind checks all five ids in a fixed order and constructs the
 * holder only after every check passes, so a returned binding has all five fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeDailyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseRead;

  @NonNull
  public final ProgressBar flLoading;

  @NonNull
  public final FrameLayout imageBody;

  @NonNull
  public final AppCompatImageView ivCloseWhite;

  @NonNull
  public final AppCompatImageView ivDaily;

  private HomeDailyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCloseRead, @NonNull ProgressBar flLoading,
      @NonNull FrameLayout imageBody, @NonNull AppCompatImageView ivCloseWhite,
      @NonNull AppCompatImageView ivDaily) {
    this.rootView = rootView;
    this.btnCloseRead = btnCloseRead;
    this.flLoading = flLoading;
    this.imageBody = imageBody;
    this.ivCloseWhite = ivCloseWhite;
    this.ivDaily = ivDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the returned root has no parent and no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_daily_task_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDailyTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_close_read;
      AppCompatImageView btnCloseRead = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRead == null) {
        break missingId;
      }

      // id must be set before each lookup; otherwise the error path would report the previous,
      // present view's id.
      id = R.id.flLoading;
      ProgressBar flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.imageBody;
      FrameLayout imageBody = ViewBindings.findChildViewById(rootView, id);
      if (imageBody == null) {
        break missingId;
      }

      id = R.id.iv_close_white;
      AppCompatImageView ivCloseWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWhite == null) {
        break missingId;
      }

      id = R.id.iv_daily;
      AppCompatImageView ivDaily = ViewBindings.findChildViewById(rootView, id);
      if (ivDaily == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type fails here
      // with ClassCastException rather than through the break.
      return new HomeDailyTaskBinding((LinearLayout) rootView, btnCloseRead, flLoading, imageBody,
          ivCloseWhite, ivDaily);
    }
    // If both flLoading and iv_daily are missing, the error names flLoading, because the lookups
    // stop at the first null in declaration order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
