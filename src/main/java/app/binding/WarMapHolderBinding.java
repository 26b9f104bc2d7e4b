/*
 * Binds the war map holder layout, a FrameLayout root wrapping a single WarMapView. inflate
 * creates that root, adds it to parent only when asked, and hands it to bind. bind requires the
 * one map view and casts the root to FrameLayout; a missing map view is reported by its resource
 * name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.pointwar.view.WarMapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarMapHolderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootLayout;

  @androidx.annotation.NonNull
  public final WarMapView warMap;

  private WarMapHolderBinding(@androidx.annotation.NonNull FrameLayout rootLayout, @androidx.annotation.NonNull WarMapView warMap) {
    this.rootLayout = rootLayout;
    this.warMap = warMap;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static WarMapHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Gives a detached holder view with no container layout params; the caller must add it before
    // its layout_ attributes apply.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WarMapHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root, but the inflater does not attach it, so
    // attachToParent alone controls adding.
    View root = inflater.inflate(R.layout.war_map_holder, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WarMapHolderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.warMap;
      // The lookup searches under rootView, and its result is cast to WarMapView, so a view of
      // another class under this id throws ClassCastException rather than returning null.
      WarMapView warMap = (WarMapView) ViewBindings.findChildViewById(rootView, id);
      if (warMap == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, and it is cast only after the map
      // view has been found.
      return new WarMapHolderBinding((FrameLayout) rootView, warMap);
    }
    // With only one lookup, the id can only be warMap, so the message always ends in "id/warMap".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
