/*
 * Binds the war_rank_holder layout, whose root is itself a ViewPager2, so no child lookup is
 * needed. inflate creates the view detached, optionally adds it to a parent, and bind casts the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daldelix.littlebee.R;

public final class WarRankHolderBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * Same object as rootView, exposed publicly while rootView stays private.
   */
  @NonNull
  public final ViewPager2 pager;

  private WarRankHolderBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static WarRankHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarRankHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.war_rank_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarRankHolderBinding bind(@NonNull View rootView) {
    // This is the only failure bind reports itself. A root that is not a ViewPager2 fails at the
    // cast instead, with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 pager = (ViewPager2) rootView;

    return new WarRankHolderBinding((ViewPager2) rootView, pager);
  }
}
