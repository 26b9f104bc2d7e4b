/*
 * Binds a screen whose SmartRefreshLayout root holds an LRecyclerView. Either inflate overload
 * yields the root for bind. bind looks up only the list by id, so a missing viewPositionList is
 * the one case reported with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * View binding for the {@code home_photo_welcome_activity} layout; the root view is also the
 * refresh layout.
 */
public final class HomePhotoWelcomeActivityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LRecyclerView viewPositionList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private HomePhotoWelcomeActivityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LRecyclerView viewPositionList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.viewPositionList = viewPositionList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotoWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePhotoWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; otherwise the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.home_photo_welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePhotoWelcomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPositionList;
      LRecyclerView viewPositionList = ViewBindings.findChildViewById(rootView, id);
      if (viewPositionList == null) {
        break missingId;
      }

      // Taken from the root without any lookup, so a root of another type throws
      // ClassCastException here instead of reporting a missing id.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Repeats the same cast, so both fields point at one view object and a change made through
      // either one shows in the other.
      return new HomePhotoWelcomeActivityBinding((SmartRefreshLayout) rootView, viewPositionList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
