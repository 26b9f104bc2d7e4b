/*
 * Binds the map location layout to a map view and a text view. The inflate overloads create the
 * layout without attaching it, optionally add it to a parent, and then call bind. bind looks up
 * the two children by id and throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.daldelix.littlebee.R;

public final class MapPicLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView changeMapText;

  private MapPicLocationBinding(@NonNull ConstraintLayout rootLayout, @NonNull MapView mapView,
      @NonNull TextView changeMapText) {
    this.rootLayout = rootLayout;
    this.mapView = mapView;
    this.changeMapText = changeMapText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MapPicLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added to it directly
   * by addView.
   */
  @NonNull
  public static MapPicLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters while leaving
    // the attachment step to the explicit addView below.
    View root = inflater.inflate(R.layout.map_pic_loction_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPicLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baiduMapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvChangeMap;
      TextView changeMapText = ViewBindings.findChildViewById(rootView, id);
      if (changeMapText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException even after both children have been found.
      return new MapPicLocationBinding((ConstraintLayout) rootView, mapView, changeMapText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
