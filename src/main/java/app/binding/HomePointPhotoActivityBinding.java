/*
 * Binds the point-photo screen layout: a RelativeLayout root whose eight required children are an
 * image view, a loading bar with its message and container, a button row with cancel and submit
 * icons, and a notice text. inflate builds the layout and passes it to bind. bind checks every
 * child id in a fixed order, then either builds the binding through the private constructor or
 * throws a NullPointerException naming the first missing id. The views are exposed as public final
 * fields and the root through getRoot, so callers never look them up by id themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.PointImageView;

public final class HomePointPhotoActivityBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final PointImageView pointImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final TextView presentNoticeText;

  @NonNull
  public final AppCompatImageView submitIcon;

  private HomePointPhotoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull PointImageView pointImage,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout loadingLayout,
      @NonNull AppCompatImageView cancelIcon, @NonNull TextView loadingMessage,
      @NonNull TextView presentNoticeText, @NonNull AppCompatImageView submitIcon) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.pointImage = pointImage;
    this.buttonLayout = buttonLayout;
    this.loadingLayout = loadingLayout;
    this.cancelIcon = cancelIcon;
    this.loadingMessage = loadingMessage;
    this.presentNoticeText = presentNoticeText;
    this.submitIcon = submitIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePointPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent-based layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePointPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflate would otherwise return the parent. The root is
    // added by hand below, so bind gets the inflated view in both cases.
    View root = inflater.inflate(R.layout.home_point_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePointPhotoActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bar_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.imageTagView;
      PointImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.llBtnView;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // tvCancel must resolve to an AppCompatImageView. The generic lookup is cast to the
      // variable's type, so any other view class under this id throws ClassCastException here.
      id = R.id.tvCancel;
      AppCompatImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.tvPresentNotice;
      TextView presentNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (presentNoticeText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatImageView submitIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitIcon == null) {
        break missingId;
      }

      return new HomePointPhotoActivityBinding((RelativeLayout) rootView, loadingBar, pointImage,
          buttonLayout, loadingLayout, cancelIcon, loadingMessage, presentNoticeText, submitIcon);
    }
    // This line is reached only via a break, so id holds the lookup that returned null. For
    // example, if ll_loading is absent the message ends in id/ll_loading, and the checks after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
