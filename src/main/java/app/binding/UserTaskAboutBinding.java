/*
 * Binds the user_task_about_activity layout, a LinearLayout root holding a ViewPager and an
 * XTabLayout, both required. inflate creates the tree and calls bind. bind looks up the pager
 * first and then the tab layout, stopping at the first missing one and naming it in a
 * NullPointerException. The two views are only exposed here, and nothing in this class links the
 * tabs to the pager or sets a pager adapter.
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

import com.zenlanex.xtablayout.XTabLayout;

import com.daldelix.littlebee.R;

public final class UserTaskAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager taskMinePager;

  @NonNull
  public final XTabLayout taskMineTab;

  private UserTaskAboutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager taskMinePager,
      @NonNull XTabLayout taskMineTab) {
    this.rootView = rootView;
    this.taskMinePager = taskMinePager;
    this.taskMineTab = taskMineTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTaskAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent and is not attached, so the caller must place
    // it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTaskAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_task_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTaskAboutBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order decides the error message: with both views absent, the pager's id is the
    // one reported.
    missingId: {
      id = R.id.task_mine_pager;
      ViewPager taskMinePager = ViewBindings.findChildViewById(rootView, id);
      if (taskMinePager == null) {
        break missingId;
      }

      id = R.id.task_mine_tab;
      XTabLayout taskMineTab = ViewBindings.findChildViewById(rootView, id);
      if (taskMineTab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type fails with ClassCastException.
      return new UserTaskAboutBinding((LinearLayout) rootView, taskMinePager, taskMineTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
