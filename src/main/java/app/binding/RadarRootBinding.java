/*
 * Binds the home radar layout after it has been inflated directly into a parent that the caller
 * supplies. inflate adds the layout's views to that parent and then runs bind on the parent
 * itself, so getRoot returns the parent, not a view created from the layout. bind requires two
 * FrameLayouts and a RadarView among the parent's views, and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.view.widget.RadarView;

/**
* 首页的雷达布局
*/
public final class RadarRootBinding implements ViewBinding {
  /**
   * Typed View with no cast in bind, because it is whatever view bind receives, which is the
   * caller's parent when bind is reached through inflate.
   */
  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout radarOne;

  @NonNull
  public final FrameLayout radarTwo;

  @NonNull
  public final RadarView radar;

  private RadarRootBinding(@NonNull View root, @NonNull FrameLayout radarOne,
      @NonNull FrameLayout radarTwo, @NonNull RadarView radar) {
    this.root = root;
    this.radarOne = radarOne;
    this.radarTwo = radarTwo;
    this.radar = radar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RadarRootBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the exception can name the missing one, checked in the
    // order fl_radar_one, fl_radar_two, view_radar.
    int id;
    missingId: {
      id = R.id.fl_radar_one;
      FrameLayout radarOne = ViewBindings.findChildViewById(rootView, id);
      if (radarOne == null) {
        break missingId;
      }

      id = R.id.fl_radar_two;
      FrameLayout radarTwo = ViewBindings.findChildViewById(rootView, id);
      if (radarTwo == null) {
        break missingId;
      }

      id = R.id.view_radar;
      RadarView radar = ViewBindings.findChildViewById(rootView, id);
      if (radar == null) {
        break missingId;
      }

      // rootView is stored as is; no cast is needed, so bind accepts a root of any type.
      return new RadarRootBinding(rootView, radarOne, radarTwo, radar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadarRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is added to it and bind then runs on it; a null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to that
    // parent.
    inflater.inflate(R.layout.radar_root, parent);
    // Binding the parent means the lookups cover everything inside it, not only the views just
    // added.
    return bind(parent);
  }
}
