/*
 * Gives typed access to a screen whose root is a ConstraintLayout. It holds a RelativeLayout found
 * under map_bigger, a map view, a rule text and a WifiCollectView header. Callers inflate it
 * detached or attached to a parent, or bind an existing view. bind resolves the four children in a
 * fixed order before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.MapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.view.widget.WifiCollectView;

public final class WifiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mapBiggerLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView wifiRuleText;

  @NonNull
  public final WifiCollectView wifiHeaderView;

  private WifiActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mapBiggerLayout, @NonNull MapView mapView,
      @NonNull TextView wifiRuleText, @NonNull WifiCollectView wifiHeaderView) {
    this.rootView = rootView;
    this.mapBiggerLayout = mapBiggerLayout;
    this.mapView = mapView;
    this.wifiRuleText = wifiRuleText;
    this.wifiHeaderView = wifiHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, which leaves the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.wifi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.map_bigger;
      RelativeLayout mapBiggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapBiggerLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view is only looked up here. A view with this id that is of another class fails
      // with ClassCastException instead of the missing-id error.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvWifiRule;
      TextView wifiRuleText = ViewBindings.findChildViewById(rootView, id);
      if (wifiRuleText == null) {
        break missingId;
      }

      id = R.id.wifiheader;
      WifiCollectView wifiHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (wifiHeaderView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WifiActivityBinding((ConstraintLayout) rootView, mapBiggerLayout, mapView,
          wifiRuleText, wifiHeaderView);
    }
    // A layout without tvWifiRule yields the fixed prefix plus a resource name ending in
    // id/tvWifiRule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
