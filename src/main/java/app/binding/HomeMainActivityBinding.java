/*
 * Binds the home_main_activity layout, whose root is a FrameLayout, to typed fields for eight of
 * its children. Both inflate overloads inflate the layout detached and then bind it, attaching it
 * to a parent only when asked. bind searches beneath the given root for each id in a fixed order
 * and throws on the first one that is absent. bind also casts the root to FrameLayout and exposes
 * that root twice, through getRoot and through homeContainer. Calling bind directly on an already
 * inflated view skips inflation but applies the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.rtbview.NoTouchViewPager;
import com.zenlanex.rtbview.bottomtab.PageNavigationView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.FloatCoinsView;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.home.view.HomeDerawView;
import com.daldelix.littlebee.main.view.widget.HomeWifiBar;

/**
 * A view binding for {@code home_main_activity.xml}
 */
public final class HomeMainActivityBinding implements ViewBinding {
  /**
   * This is the same object as homeContainer; the two fields differ only in that getRoot reaches
   * this one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * {@code @+id/coinsView}, type: {@link FloatCoinsView}.
   */
  @NonNull
  public final FloatCoinsView coinsView;

  /**
   * The root view, type: {@link FrameLayout}.
   */
  @NonNull
  public final FrameLayout homeContainer;

  /**
   * {@code @+id/homeDrawerLayout}, type: {@link androidx.drawerlayout.widget.DrawerLayout}.
   */
  @NonNull
  public final DrawerLayout homeDrawerLayout;

  /**
   * {@code @+id/homeDrawerView}, type: {@link HomeDerawView}.
   */
  @NonNull
  public final HomeDerawView homeDrawerView;

  /**
   * {@code @+id/homeTab}, type: {@link PageNavigationView}.
   */
  @NonNull
  public final PageNavigationView homeTab;

  /**
   * {@code @+id/homeTitle}, type: {@link com.daldelix.littlebee.app.widget.BeeToolBar}.
   */
  @NonNull
  public final BeeToolBar homeTitle;

  /**
   * {@code @+id/homeViewPager}, type: {@link com.zenlanex.rtbview.NoTouchViewPager}.
   */
  @NonNull
  public final NoTouchViewPager homeViewPager;

  /**
   * {@code @+id/statebar}, type: {@link View}.
   */
  @NonNull
  public final View statebar;

  /**
   * {@code @+id/wifibar}, type: {@link HomeWifiBar}.
   */
  @NonNull
  public final HomeWifiBar wifibar;

  private HomeMainActivityBinding(@NonNull FrameLayout rootView, @NonNull FloatCoinsView coinsView,
      @NonNull FrameLayout homeContainer, @NonNull DrawerLayout homeDrawerLayout,
      @NonNull HomeDerawView homeDrawerView, @NonNull PageNavigationView homeTab,
      @NonNull BeeToolBar homeTitle, @NonNull NoTouchViewPager homeViewPager,
      @NonNull View statebar, @NonNull HomeWifiBar wifibar) {
    this.rootView = rootView;
    this.coinsView = coinsView;
    this.homeContainer = homeContainer;
    this.homeDrawerLayout = homeDrawerLayout;
    this.homeDrawerView = homeDrawerView;
    this.homeTab = homeTab;
    this.homeTitle = homeTitle;
    this.homeViewPager = homeViewPager;
    this.statebar = statebar;
    this.wifibar = wifibar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root
    // element's layout_ attributes are dropped until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attachment is left to
    // addView below because inflating with attach set would return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.home_main_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding the root, not the parent, keeps the lookups confined to this layout even when it has
    // just been added to a larger hierarchy.
    return bind(root);
  }

  @NonNull
  public static HomeMainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookup order decides which id is reported: if both homeTab and wifibar are absent, the
    // message names homeTab, because its break comes first.
    missingId: {
      id = R.id.coinsView;
      FloatCoinsView coinsView = ViewBindings.findChildViewById(rootView, id);
      if (coinsView == null) {
        break missingId;
      }

      // The container is not looked up, since it is the root itself; a root that is not a
      // FrameLayout throws a ClassCastException here instead of the missing-view exception.
      FrameLayout homeContainer = (FrameLayout) rootView;

      id = R.id.homeDrawerLayout;
      DrawerLayout homeDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayout == null) {
        break missingId;
      }

      id = R.id.homeDrawerView;
      HomeDerawView homeDrawerView = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerView == null) {
        break missingId;
      }

      id = R.id.homeTab;
      PageNavigationView homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      BeeToolBar homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      NoTouchViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.statebar;
      View statebar = ViewBindings.findChildViewById(rootView, id);
      if (statebar == null) {
        break missingId;
      }

      id = R.id.wifibar;
      HomeWifiBar wifibar = ViewBindings.findChildViewById(rootView, id);
      if (wifibar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as homeContainer, so both fields refer
      // to the same view.
      return new HomeMainActivityBinding((FrameLayout) rootView, coinsView, homeContainer,
          homeDrawerLayout, homeDrawerView, homeTab, homeTitle, homeViewPager, statebar, wifibar);
    }
    // id holds whichever lookup broke out of the block; an id with no resource entry would make
    // getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
