/*
 * Gives typed access to a screen built on a CoordinatorLayout. The screen holds an app bar with a
 * collapsing toolbar, a sliding tab strip, a reward view, a ViewPager and two image views. Callers
 * inflate the layout, with or without attaching it to a parent, or bind a view inflated elsewhere.
 * Either way, bind resolves all seven children before the binding exists. The lookups run in id
 * order, which differs from both the field order and the constructor's argument order, so the two
 * image views found first are passed last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlanex.rtbview.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.view.InviteRewardView;

public final class MineBeeFriendActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final InviteRewardView inviteRewardView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView seeRuleView;

  @NonNull
  public final AppCompatImageView userIconView;

  private MineBeeFriendActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull SlidingTabLayout tabLayout, @NonNull InviteRewardView inviteRewardView,
      @NonNull ViewPager viewPager, @NonNull ImageView seeRuleView,
      @NonNull AppCompatImageView userIconView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.tabLayout = tabLayout;
    this.inviteRewardView = inviteRewardView;
    this.viewPager = viewPager;
    this.seeRuleView = seeRuleView;
    this.userIconView = userIconView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBeeFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, which leaves the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBeeFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under this method's control. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_bee_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBeeFriendActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This lookup runs first, so when ivSeeRule and tabs are both absent the error names
      // ivSeeRule, not tabs.
      id = R.id.ivSeeRule;
      ImageView seeRuleView = ViewBindings.findChildViewById(rootView, id);
      if (seeRuleView == null) {
        break missingId;
      }

      id = R.id.ivUserIconMine;
      AppCompatImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.mainappbar;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // that is not an AppBarLayout fails with ClassCastException instead of the missing-id error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.maincollapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewFriendReward;
      InviteRewardView inviteRewardView = ViewBindings.findChildViewById(rootView, id);
      if (inviteRewardView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. The arguments are reordered here to match the
      // constructor, with seeRuleView and userIconView going last after viewPager.
      return new MineBeeFriendActivityBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, tabLayout, inviteRewardView, viewPager, seeRuleView, userIconView);
    }
    // getResourceName turns the failing int id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
