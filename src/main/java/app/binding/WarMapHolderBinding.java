package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.pointwar.view.WarMapView;

import c0.c_2;
import c0.d_2;

/**
 * Wraps war_map_holder: a FrameLayout root holding one required WarMapView.
 */
public final class WarMapHolderBinding implements c_2 {
  @c.h0_2
  private final FrameLayout rootLayout;

  @c.h0_2
  public final WarMapView warMap;

  private WarMapHolderBinding(@c.h0_2 FrameLayout rootLayout, @c.h0_2 WarMapView warMap) {
    this.rootLayout = rootLayout;
    this.warMap = warMap;
  }

  @c.h0_2
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @c.h0_2
  public static WarMapHolderBinding inflate(@c.h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.h0_2
  public static WarMapHolderBinding inflate(@c.h0_2 LayoutInflater inflater,
      @c.i0_2 ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout. parent only provides layout params.
    View root = inflater.inflate(R.layout.war_map_holder, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.h0_2
  public static WarMapHolderBinding bind(@c.h0_2 View rootView) {
    // Breaks out with the id of the view that is missing.
    int id;
    // Only warMap is required. If it is missing, its resource name goes into the message.
    missingId: {
      id = R.id.warMap;
      WarMapView warMap = (WarMapView) d_2.a(rootView, id);
      if (warMap == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new WarMapHolderBinding((FrameLayout) rootView, warMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
