/*
 * Binds the invite screen layout, whose root is a NestedScrollView holding ten required children:
 * text views, an image, a list, a frame body and a custom header view. inflate creates the view
 * tree and delegates to bind. bind resolves each id in turn and either passes all ten views to the
 * private constructor or throws a NullPointerException naming the first id it could not find. The
 * fields are final and assigned once from checked lookups, so they stay non-null for the binding's
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.view.InviteRewardView;

public final class UserInviteViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayoutBody;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  /**
   * The list is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cityRecordList;

  @NonNull
  public final AppCompatTextView appText;

  @NonNull
  public final AppCompatTextView inviteButton;

  @NonNull
  public final AppCompatTextView inviteText;

  @NonNull
  public final AppCompatTextView recordInviteText;

  @NonNull
  public final AppCompatTextView ruleTitle;

  /**
   * Declared as a plain TextView, so any TextView subclass the layout produces for tvRuleintro is
   * accepted.
   */
  @NonNull
  public final TextView ruleIntro;

  @NonNull
  public final InviteRewardView inviteHeader;

  private UserInviteViewBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayoutBody, @NonNull AppCompatImageView qrCodeImage,
      @NonNull RecyclerView cityRecordList, @NonNull AppCompatTextView appText,
      @NonNull AppCompatTextView inviteButton, @NonNull AppCompatTextView inviteText,
      @NonNull AppCompatTextView recordInviteText, @NonNull AppCompatTextView ruleTitle,
      @NonNull TextView ruleIntro, @NonNull InviteRewardView inviteHeader) {
    this.rootView = rootView;
    this.frameLayoutBody = frameLayoutBody;
    this.qrCodeImage = qrCodeImage;
    this.cityRecordList = cityRecordList;
    this.appText = appText;
    this.inviteButton = inviteButton;
    this.inviteText = inviteText;
    this.recordInviteText = recordInviteText;
    this.ruleTitle = ruleTitle;
    this.ruleIntro = ruleIntro;
    this.inviteHeader = inviteHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so root layout parameters from the XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, not the parent, so bind
    // always receives the NestedScrollView it casts.
    View root = inflater.inflate(R.layout.user_invite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInviteViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of checks fixes which id is reported. If frameLayoutBody and viewInviteHeader
      // are both absent, only frameLayoutBody appears in the exception.
      id = R.id.frameLayoutBody;
      FrameLayout frameLayoutBody = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBody == null) {
        break missingId;
      }

      id = R.id.ivQccode;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.rlv_record_city;
      RecyclerView cityRecordList = ViewBindings.findChildViewById(rootView, id);
      if (cityRecordList == null) {
        break missingId;
      }

      id = R.id.tvAppText;
      AppCompatTextView appText = ViewBindings.findChildViewById(rootView, id);
      if (appText == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      AppCompatTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      AppCompatTextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.tv_record_invite;
      AppCompatTextView recordInviteText = ViewBindings.findChildViewById(rootView, id);
      if (recordInviteText == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      AppCompatTextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.tvRuleintro;
      TextView ruleIntro = ViewBindings.findChildViewById(rootView, id);
      if (ruleIntro == null) {
        break missingId;
      }

      id = R.id.viewInviteHeader;
      InviteRewardView inviteHeader = ViewBindings.findChildViewById(rootView, id);
      if (inviteHeader == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. The cast throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new UserInviteViewBinding((NestedScrollView) rootView, frameLayoutBody, qrCodeImage,
          cityRecordList, appText, inviteButton, inviteText, recordInviteText, ruleTitle, ruleIntro,
          inviteHeader);
    }
    // id still holds the failed lookup, which getResourceName expands to its full package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
