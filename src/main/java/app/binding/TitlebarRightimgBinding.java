/*
 * Binds view_titlebar_rightimg, a RelativeLayout title bar with left and right AppCompatImageViews
 * and a centred AppCompatTextView. inflate creates the tree and passes the root to bind. bind
 * resolves each child by id, stops at the first one not found, and reports that child's resource
 * name. The root is exposed twice, as getRoot and as the public layout field, so both refer to one
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class TitlebarRightimgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView ivLeftTitlebar;

  @NonNull
  public final AppCompatImageView ivRightTitlebar;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView tvCenterTitlebar;

  private TitlebarRightimgBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView ivLeftTitlebar, @NonNull AppCompatImageView ivRightTitlebar,
      @NonNull RelativeLayout layout, @NonNull AppCompatTextView tvCenterTitlebar) {
    this.root = root;
    this.ivLeftTitlebar = ivLeftTitlebar;
    this.ivRightTitlebar = ivRightTitlebar;
    this.layout = layout;
    this.tvCenterTitlebar = tvCenterTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitlebarRightimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarRightimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_titlebar_rightimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarRightimgBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a failure can name the missing view.
    int id;
    // A break from this block leaves id on the lookup that returned null. For example, if
    // iv_right_titlebar is absent the message names it, and tv_center_titlebar is never searched.
    missingId: {
      id = R.id.iv_left_titlebar;
      AppCompatImageView ivLeftTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTitlebar == null) {
        break missingId;
      }

      id = R.id.iv_right_titlebar;
      AppCompatImageView ivRightTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTitlebar == null) {
        break missingId;
      }

      // layout needs no id lookup because it is the root itself cast to RelativeLayout. It leaves
      // id unchanged and cannot cause a missing-view error, but a root of another type throws
      // ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_center_titlebar;
      AppCompatTextView tvCenterTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitlebar == null) {
        break missingId;
      }

      return new TitlebarRightimgBinding((RelativeLayout) rootView, ivLeftTitlebar, ivRightTitlebar,
          layout, tvCenterTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
