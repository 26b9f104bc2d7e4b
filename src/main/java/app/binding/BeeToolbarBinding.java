/*
 * Binds the bee_toolbar views straight into a parent supplied by the caller, rather than giving
 * them a root of their own. inflate adds the layout's views to that parent and then runs bind on
 * the parent, so getRoot returns the very parent that was passed in. bind collects eight required
 * children by ID and builds the binding only when all of them exist. Unlike a standalone layout,
 * there is no inflate overload without a parent, because these views have nowhere else to be
 * added.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class BeeToolbarBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. When the binding comes from inflate, this is the caller's
   * parent, not a view from bee_toolbar.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView titleTagIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final AppCompatTextView rightTitle;

  @NonNull
  public final FrameLayout rightView;

  private BeeToolbarBinding(@NonNull View rootView, @NonNull ImageView backIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView titleTagIcon,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingText,
      @NonNull AppCompatTextView centerTitle, @NonNull AppCompatTextView rightTitle,
      @NonNull FrameLayout rightView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightIcon = rightIcon;
    this.titleTagIcon = titleTagIcon;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.centerTitle = centerTitle;
    this.rightTitle = rightTitle;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BeeToolbarBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time. This check fails with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent. That is why bind searches parent
    // afterwards.
    inflater.inflate(R.layout.bee_toolbar, parent);
    return bind(parent);
  }

  /**
   * rootView is not cast, so any View can serve as the root as long as all eight IDs are found
   * beneath it.
   */
  @NonNull
  public static BeeToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // This ID comes from com.zenlanex.album.R, not the app's R, so the right icon in the layout
      // must carry that library's ID.
      id = com.zenlanex.album.R.id.ivRightBtn;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ivTitleTag;
      ImageView titleTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleTagIcon == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_center_titlebar;
      AppCompatTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.tvRightBar;
      AppCompatTextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      FrameLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new BeeToolbarBinding(rootView, backIcon, rightIcon, titleTagIcon, loadingLayout,
          loadingText, centerTitle, rightTitle, rightView);
    }
    // If the right icon is the one missing, id holds the album library's ivRightBtn ID, so the
    // message names that resource rather than one of the app's own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
