/*
 * Binds the war screen layout: a SmartRefreshLayout root holding an AppBarLayout, a RecyclerView,
 * a ViewPager, an XTabLayout and a WarMapView, all required. The root also serves as the
 * refreshLayout field. inflate builds R.layout.war_activity and delegates to bind. bind resolves
 * the five children in order and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlanex.xtablayout.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.pointwar.view.WarMapView;

public final class WarActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found under the id listIcon, not under an id matching the field name.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ViewPager userListPager;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XTabLayout warGroupTitle;

  @NonNull
  public final WarMapView warMap;

  private WarActivityBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView listView, @NonNull ViewPager userListPager,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull XTabLayout warGroupTitle,
      @NonNull WarMapView warMap) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.listView = listView;
    this.userListPager = userListPager;
    this.refreshLayout = refreshLayout;
    this.warGroupTitle = warGroupTitle;
    this.warMap = warMap;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView does so on request. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.war_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run app_bar_layout, listIcon, userListPager, warGroupTitle, warMap, and id keeps the
    // one last tried. For example, if only warMap is missing, the message names warMap.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.listIcon;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.userListPager;
      ViewPager userListPager = ViewBindings.findChildViewById(rootView, id);
      if (userListPager == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a SmartRefreshLayout throws
      // ClassCastException after the first three children are found but before warGroupTitle and
      // warMap are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.warGroupTitle;
      XTabLayout warGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (warGroupTitle == null) {
        break missingId;
      }

      id = R.id.warMap;
      // A view under warMap of another class fails the cast on assignment with ClassCastException,
      // not with the missing-id error.
      WarMapView warMap = ViewBindings.findChildViewById(rootView, id);
      if (warMap == null) {
        break missingId;
      }

      // Every child was found and the root was already cast above, so construction cannot fail
      // here.
      return new WarActivityBinding((SmartRefreshLayout) rootView, appBarLayout, listView,
          userListPager, refreshLayout, warGroupTitle, warMap);
    }
    // Turns the first missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
