/*
 * Inflates the user_level_fullmap_activity layout and binds its single MapView. Both inflate
 * overloads feed the new root to bind. bind throws a NullPointerException with the resource name
 * if R.id.userFullMap is missing, and otherwise exposes the map through a public final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.daldelix.littlebee.R;

public final class UserLevelFullmapBinding implements ViewBinding {
  /**
   * Cast to FrameLayout in bind; another root type throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under R.id.userFullMap must be a MapView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MapView userFullMap;

  private UserLevelFullmapBinding(@NonNull FrameLayout rootView, @NonNull MapView userFullMap) {
    this.rootView = rootView;
    this.userFullMap = userFullMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelFullmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelFullmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the return value; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_level_fullmap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelFullmapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A single lookup, so any failure reports R.id.userFullMap.
    missingId: {
      id = R.id.userFullMap;
      MapView userFullMap = ViewBindings.findChildViewById(rootView, id);
      if (userFullMap == null) {
        break missingId;
      }

      // Only reached once the map view was found.
      return new UserLevelFullmapBinding((FrameLayout) rootView, userFullMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
