package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.daldelix.littlebee.R;

import c.h0_2;
import c0.c_2;
import c0.d_2;

/**
 * The root is the parent handed to inflate, not a view from the layout, so it is typed as a plain
 * View.
 */
public final class HomePhotoMapBinding implements c_2 {
  @h0_2
  private final View rootView;

  @h0_2
  public final View biggerMapIcon;

  @h0_2
  public final MapView mapView;

  @h0_2
  public final ProgressBar mapLoading;

  @h0_2
  public final TextView errorText;

  @h0_2
  public final FrameLayout statesLayout;

  private HomePhotoMapBinding(@h0_2 View rootView, @h0_2 View biggerMapIcon,
      @h0_2 MapView mapView, @h0_2 ProgressBar mapLoading, @h0_2 TextView errorText,
      @h0_2 FrameLayout statesLayout) {
    this.rootView = rootView;
    this.biggerMapIcon = biggerMapIcon;
    this.mapView = mapView;
    this.mapLoading = mapLoading;
    this.errorText = errorText;
    this.statesLayout = statesLayout;
  }

  @Override
  @h0_2
  public View getRoot() {
    return rootView;
  }

  @h0_2
  public static HomePhotoMapBinding inflate(@h0_2 LayoutInflater inflater,
      @h0_2 ViewGroup parent) {
    // This explicit check fails with the message "parent" before the inflater or bind touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind searches from parent and
    // keeps it as root.
    inflater.inflate(R.layout.home_photo_mapview, parent);
    return bind(parent);
  }

  @h0_2
  public static HomePhotoMapBinding bind(@h0_2 View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The first missing id in this order is the one named in the exception.
    missingId: {
      id = R.id.baiduMapView;
      MapView mapView = d_2.a(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.flStates;
      FrameLayout statesLayout = d_2.a(rootView, id);
      if (statesLayout == null) {
        break missingId;
      }

      id = R.id.ivBiggerMap;
      View biggerMapIcon = d_2.a(rootView, id);
      if (biggerMapIcon == null) {
        break missingId;
      }

      id = R.id.maploading;
      ProgressBar mapLoading = d_2.a(rootView, id);
      if (mapLoading == null) {
        break missingId;
      }

      id = R.id.tils_error;
      TextView errorText = d_2.a(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new HomePhotoMapBinding(rootView, biggerMapIcon, mapView, mapLoading, errorText,
          statesLayout);
    }
    // Only reached through break, so id still holds the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
