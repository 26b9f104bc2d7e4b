/*
 * Binds the home_photo_mapview layout by inflating it into a given parent, which then becomes the
 * root. The views it exposes are a Baidu MapView, a states FrameLayout, an icon View, a
 * ProgressBar and an error TextView. bind finds them in a different order from the field
 * declarations. It builds the binding only when all five exist and otherwise reports the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomePhotoMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View biggerMapIcon;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar mapLoading;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout statesLayout;

  private HomePhotoMapBinding(@NonNull View rootView, @NonNull View biggerMapIcon,
      @NonNull MapView mapView, @NonNull ProgressBar mapLoading, @NonNull TextView errorText,
      @NonNull FrameLayout statesLayout) {
    this.rootView = rootView;
    this.biggerMapIcon = biggerMapIcon;
    this.mapView = mapView;
    this.mapLoading = mapLoading;
    this.errorText = errorText;
    this.statesLayout = statesLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotoMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged into parent, so a null parent is rejected up front with an exception
    // named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated children to parent, and parent is what bind searches and keeps as
    // the root.
    inflater.inflate(R.layout.home_photo_mapview, parent);
    return bind(parent);
  }

  @NonNull
  public static HomePhotoMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order is baiduMapView, flStates, ivBiggerMap, maploading, tils_error. With both
    // flStates and tils_error missing, the exception names flStates.
    missingId: {
      id = R.id.baiduMapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.flStates;
      FrameLayout statesLayout = ViewBindings.findChildViewById(rootView, id);
      if (statesLayout == null) {
        break missingId;
      }

      id = R.id.ivBiggerMap;
      // The target type is plain View, so any view type carrying ivBiggerMap is accepted.
      View biggerMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (biggerMapIcon == null) {
        break missingId;
      }

      id = R.id.maploading;
      ProgressBar mapLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapLoading == null) {
        break missingId;
      }

      id = R.id.tils_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Arguments are matched by position, and their order differs from the lookup order above, so
      // any change must follow the constructor's parameter list.
      return new HomePhotoMapBinding(rootView, biggerMapIcon, mapView, mapLoading, errorText,
          statesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
