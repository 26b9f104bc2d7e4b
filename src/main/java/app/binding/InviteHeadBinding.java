package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

/**
 * A view binding for the {@code invite_head_view} layout.
 */
public final class InviteHeadBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflateInto, not a view from the layout. It can therefore contain
   * children other than the ones bound here.
   */
  @NonNull
  private final View rootView;

  /**
   * A reference to the {@code seeIcon} view.
   */
  @NonNull
  public final AppCompatImageView seeIcon;

  /**
   * A reference to the {@code allRewardLayout} view.
   */
  @NonNull
  public final LinearLayout allRewardLayout;

  /**
   * A reference to the {@code yesterdayRewardLayout} view.
   */
  @NonNull
  public final LinearLayout yesterdayRewardLayout;

  /**
   * A reference to the {@code allRewardText} view.
   */
  @NonNull
  public final TextView allRewardText;

  /**
   * A reference to the {@code friendSizeText} view.
   */
  @NonNull
  public final TextView friendSizeText;

  /**
   * A reference to the {@code sizeTitleText} view.
   */
  @NonNull
  public final TextView sizeTitleText;

  /**
   * A reference to the {@code totalRewardTitleText} view.
   */
  @NonNull
  public final TextView totalRewardTitleText;

  /**
   * A reference to the {@code yesterdayRewardText} view.
   */
  @NonNull
  public final TextView yesterdayRewardText;

  /**
   * A reference to the {@code yesterdayTitleText} view.
   */
  @NonNull
  public final TextView yesterdayTitleText;

  private InviteHeadBinding(@NonNull View rootView, @NonNull AppCompatImageView seeIcon,
      @NonNull LinearLayout allRewardLayout, @NonNull LinearLayout yesterdayRewardLayout,
      @NonNull TextView allRewardText, @NonNull TextView friendSizeText,
      @NonNull TextView sizeTitleText, @NonNull TextView totalRewardTitleText,
      @NonNull TextView yesterdayRewardText, @NonNull TextView yesterdayTitleText) {
    this.rootView = rootView;
    this.seeIcon = seeIcon;
    this.allRewardLayout = allRewardLayout;
    this.yesterdayRewardLayout = yesterdayRewardLayout;
    this.allRewardText = allRewardText;
    this.friendSizeText = friendSizeText;
    this.sizeTitleText = sizeTitleText;
    this.totalRewardTitleText = totalRewardTitleText;
    this.yesterdayRewardText = yesterdayRewardText;
    this.yesterdayTitleText = yesterdayTitleText;
  }

  /**
   * Binds the XML layout found at {@code invite_head_view.xml} to bind the views.
   * @param view the root view of the layout file.
   * @return the {@link InviteHeadBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static InviteHeadBinding bind(@NonNull View view) {
    // The ID is updated before each of the nine lookups so that the exception names the first view
    // not found, following the order below.
    int id;
    missingId: {
      id = R.id.icon_see;
      AppCompatImageView seeIcon = ViewBindings.findChildViewById(view, R.id.icon_see);
      if (seeIcon != null) {
        id = R.id.llAllReward;
        LinearLayout allRewardLayout = ViewBindings.findChildViewById(view, R.id.llAllReward);
        if (allRewardLayout != null) {
          // Several field names differ from their layout IDs. Renaming an ID in the layout means
          // changing the R.id reference here, not the field.
          id = R.id.llYestodayReward;
          LinearLayout yesterdayRewardLayout = ViewBindings.findChildViewById(view, R.id.llYestodayReward);
          if (yesterdayRewardLayout != null) {
            id = R.id.tvAllReward;
            TextView allRewardText = ViewBindings.findChildViewById(view, R.id.tvAllReward);
            if (allRewardText != null) {
              id = R.id.tvFriendSize;
              TextView friendSizeText = ViewBindings.findChildViewById(view, R.id.tvFriendSize);
              if (friendSizeText != null) {
                id = R.id.tvSizeTitle;
                TextView sizeTitleText = ViewBindings.findChildViewById(view, R.id.tvSizeTitle);
                if (sizeTitleText != null) {
                  id = R.id.tvTotalRawardTitle;
                  TextView totalRewardTitleText = ViewBindings.findChildViewById(view, R.id.tvTotalRawardTitle);
                  if (totalRewardTitleText != null) {
                    id = R.id.tvYestodayReward;
                    TextView yesterdayRewardText = ViewBindings.findChildViewById(view, R.id.tvYestodayReward);
                    if (yesterdayRewardText != null) {
                      id = R.id.tvYestodayTitle;
                      TextView yesterdayTitleText = ViewBindings.findChildViewById(view, R.id.tvYestodayTitle);
                      if (yesterdayTitleText != null) {
                        // The parent is used as the root without a cast, so any ViewGroup is
                        // accepted.
                        return new InviteHeadBinding(view, seeIcon, allRewardLayout,
                            yesterdayRewardLayout, allRewardText, friendSizeText, sizeTitleText,
                            totalRewardTitleText, yesterdayRewardText, yesterdayTitleText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only after some lookup returned null.
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate {@code invite_head_view.xml} into {@code parent} using {@code inflater}, attach it to
   * {@code parent}, and bind the views found inside it.
   * @param inflater the {@link LayoutInflater} used to inflate the layout .
   * @param parent the {@link ViewGroup} to inflate the layout on.
   * @return the {@link InviteHeadBinding} view binding.
   * @throws NullPointerException if any required views are null.
   */
  @NonNull
  public static InviteHeadBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a named exception. Otherwise, with a null parent, inflate would not attach
    // the views and bind would receive null.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the layout's views are attached to it, and the return value is not
    // needed.
    inflater.inflate(R.layout.invite_head_view, parent);
    // Lookups search everything under parent, so these IDs must not repeat among parent's other
    // children. After a second inflateInto on the same parent, the lookups can return views from
    // the earlier copy.
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
