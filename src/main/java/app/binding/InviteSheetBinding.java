package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import c.h0_2;
import c.i0_2;
import c0.c_2;
import c0.d_2;

/**
 * Binding for view_invite_sheet. The container field is the root view itself, not a child.
 */
public final class InviteSheetBinding implements c_2 {
  @h0_2
  private final FrameLayout rootView;

  @h0_2
  public final FrameLayout container;

  @h0_2
  public final ImageView momentsIcon;

  @h0_2
  public final ImageView wechatIcon;

  @h0_2
  public final LinearLayout momentsSheet;

  @h0_2
  public final LinearLayout qqShare;

  @h0_2
  public final LinearLayout wechatSheet;

  @h0_2
  public final TextView momentsText;

  @h0_2
  public final TextView wechatText;

  private InviteSheetBinding(@h0_2 FrameLayout rootView, @h0_2 FrameLayout container,
      @h0_2 ImageView momentsIcon, @h0_2 ImageView wechatIcon,
      @h0_2 LinearLayout momentsSheet, @h0_2 LinearLayout qqShare,
      @h0_2 LinearLayout wechatSheet, @h0_2 TextView momentsText,
      @h0_2 TextView wechatText) {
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
  @h0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static InviteSheetBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static InviteSheetBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching depends on the flag.
    View root = inflater.inflate(R.layout.view_invite_sheet, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static InviteSheetBinding bind(@h0_2 View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The first missing id in this order is the one reported.
    missingId: {
      // The root cast happens before any id check. A non-FrameLayout root throws
      // ClassCastException even if child ids are missing too.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_moments_icon;
      ImageView momentsIcon = d_2.a(rootView, id);
      if (momentsIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_icon;
      ImageView wechatIcon = d_2.a(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.llMomentsInvitesheet;
      LinearLayout momentsSheet = d_2.a(rootView, id);
      if (momentsSheet == null) {
        break missingId;
      }

      id = R.id.llQQShare;
      LinearLayout qqShare = d_2.a(rootView, id);
      if (qqShare == null) {
        break missingId;
      }

      id = R.id.llWechatInvitesheet;
      LinearLayout wechatSheet = d_2.a(rootView, id);
      if (wechatSheet == null) {
        break missingId;
      }

      id = R.id.tv_moments_text;
      TextView momentsText = d_2.a(rootView, id);
      if (momentsText == null) {
        break missingId;
      }

      id = R.id.tv_wechat_text;
      TextView wechatText = d_2.a(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      // rootView is passed both as the root and as container, so getRoot() and container always
      // return the same view.
      return new InviteSheetBinding((FrameLayout) rootView, container, momentsIcon, wechatIcon,
          momentsSheet, qqShare, wechatSheet, momentsText, wechatText);
    }
    // Only reached through break, so id holds the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
