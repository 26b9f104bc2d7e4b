/*
 * Binds the view_invite_sheet layout. Its FrameLayout root is also exposed as container, alongside
 * two ImageViews, three LinearLayout rows and two TextViews. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind takes container from
 * the root without a lookup, then resolves the seven child ids in turn. A missing id aborts with
 * an exception naming it, and a root that is not a FrameLayout fails before any lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as the rootView returned by getRoot, so both references reach one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView momentsIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final LinearLayout momentsSheet;

  @NonNull
  public final LinearLayout qqShare;

  @NonNull
  public final LinearLayout wechatSheet;

  @NonNull
  public final TextView momentsText;

  @NonNull
  public final TextView wechatText;

  private InviteSheetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView momentsIcon, @NonNull ImageView wechatIcon,
      @NonNull LinearLayout momentsSheet, @NonNull LinearLayout qqShare,
      @NonNull LinearLayout wechatSheet, @NonNull TextView momentsText,
      @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.container = container;
    this.momentsIcon = momentsIcon;
    this.wechatIcon = wechatIcon;
    this.momentsSheet = momentsSheet;
    this.qqShare = qqShare;
    this.wechatSheet = wechatSheet;
    this.momentsText = momentsText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root, and attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_invite_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups follow this order, and id names the current one. If llQQShare and tv_wechat_text are
    // both absent, the break happens at llQQShare.
    missingId: {
      // The cast comes first in the block, so a root of the wrong type throws a ClassCastException
      // before any child is searched. container needs no null check because it is the root itself.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_moments_icon;
      ImageView momentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentsIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.llMomentsInvitesheet;
      LinearLayout momentsSheet = ViewBindings.findChildViewById(rootView, id);
      if (momentsSheet == null) {
        break missingId;
      }

      id = R.id.llQQShare;
      LinearLayout qqShare = ViewBindings.findChildViewById(rootView, id);
      if (qqShare == null) {
        break missingId;
      }

      id = R.id.llWechatInvitesheet;
      LinearLayout wechatSheet = ViewBindings.findChildViewById(rootView, id);
      if (wechatSheet == null) {
        break missingId;
      }

      id = R.id.tv_moments_text;
      TextView momentsText = ViewBindings.findChildViewById(rootView, id);
      if (momentsText == null) {
        break missingId;
      }

      id = R.id.tv_wechat_text;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, and both casts yield the same object, so the
      // first two arguments are identical.
      return new InviteSheetBinding((FrameLayout) rootView, container, momentsIcon, wechatIcon,
          momentsSheet, qqShare, wechatSheet, momentsText, wechatText);
    }
    // Only breaks reach this point. The id left in id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
