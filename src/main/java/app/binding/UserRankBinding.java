/*
 * Binds the user rank layout, a LinearLayout root holding a ViewPager and a SlidingTabLayout.
 * inflate builds the views and passes the root to bind. bind finds the pager under id
 * taskMinePager and the tab strip under taskMineTab, then stores them in the fields pager and
 * tabLayout. Either id missing makes bind throw with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlanex.rtbview.tablayout.SlidingTabLayout;
import com.daldelix.littlebee.R;

public final class UserRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * The parameters carry the lookup ids' names, while the fields they fill are named pager and
   * tabLayout.
   */
  private UserRankBinding(@NonNull LinearLayout rootView, @NonNull ViewPager taskMinePager,
      @NonNull SlidingTabLayout taskMineTab) {
    this.rootView = rootView;
    this.pager = taskMinePager;
    this.tabLayout = taskMineTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added with addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_rank_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup so the break leaves it naming the view that was not found.
    missingId: {
      id = R.id.taskMinePager;
      ViewPager taskMinePager = ViewBindings.findChildViewById(rootView, id);
      if (taskMinePager == null) {
        break missingId;
      }

      id = R.id.taskMineTab;
      SlidingTabLayout taskMineTab = ViewBindings.findChildViewById(rootView, id);
      if (taskMineTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new UserRankBinding((LinearLayout) rootView, taskMinePager, taskMineTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
