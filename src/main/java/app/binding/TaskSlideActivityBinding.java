/*
 * Binds the task_slide_activity layout, whose root is a SmartRefreshHorizontal that also serves as
 * refreshLayout, holding a ViewPager2 found by id. inflate creates the tree and passes the root to
 * bind. bind stores the root once as both rootView and refreshLayout, and requires taskPager to be
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.herozonalrefresh.SmartRefreshHorizontal;

public final class TaskSlideActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshHorizontal rootView;

  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  @NonNull
  public final ViewPager2 taskPager;

  private TaskSlideActivityBinding(@NonNull SmartRefreshHorizontal rootView,
      @NonNull SmartRefreshHorizontal refreshLayout, @NonNull ViewPager2 taskPager) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.taskPager = taskPager;
  }

  @Override
  @NonNull
  public SmartRefreshHorizontal getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSlideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSlideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_slide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSlideActivityBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup and without a null check. A root of another type therefore
    // fails with ClassCastException before taskPager is searched. refreshLayout and rootView end
    // up as the same object.
    SmartRefreshHorizontal refreshLayout = (SmartRefreshHorizontal) rootView;

    int id;
    // The block holds a single lookup, so the throw below is reached only when taskPager is
    // missing.
    missingId: {
      id = R.id.taskPager;
      ViewPager2 taskPager = ViewBindings.findChildViewById(rootView, id);
      if (taskPager == null) {
        break missingId;
      }

      return new TaskSlideActivityBinding((SmartRefreshHorizontal) rootView, refreshLayout,
          taskPager);
    }
    // id can only be R.id.taskPager here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
