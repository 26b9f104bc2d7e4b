/*
 * Binds war_rule_tips, a FrameLayout root holding a Baidu TextureMapView, two tip TextViews and a
 * NestedScrollView. bind finds the four children in a fixed order and throws naming the first
 * missing ID. The inflate overloads create the layout and pass its root to bind. This class only
 * stores the map view; any further calls on it come from the code that holds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.daldelix.littlebee.R;

public final class WarRuleTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the ID bdMapView. The constructor parameter keeps that name, but callers read it
   * through this field.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsNext;

  @NonNull
  public final NestedScrollView viewNestedScrollView;

  private WarRuleTipsBinding(@NonNull FrameLayout rootView, @NonNull TextureMapView bdMapView,
      @NonNull TextView tvTips, @NonNull TextView tvTipsNext,
      @NonNull NestedScrollView viewNestedScrollView) {
    this.rootView = rootView;
    this.mapView = bdMapView;
    this.tvTips = tvTips;
    this.tvTipsNext = tvTipsNext;
    this.viewNestedScrollView = viewNestedScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarRuleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarRuleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.war_rule_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarRuleTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The map view is tried first, so if it and any tip view are both missing, bdMapView is the
      // ID reported.
      id = R.id.bdMapView;
      TextureMapView bdMapView = ViewBindings.findChildViewById(rootView, id);
      if (bdMapView == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsNext;
      TextView tvTipsNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNext == null) {
        break missingId;
      }

      id = R.id.viewNestedScrollView;
      NestedScrollView viewNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (viewNestedScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even after
      // all four children are found.
      return new WarRuleTipsBinding((FrameLayout) rootView, bdMapView, tvTips, tvTipsNext,
          viewNestedScrollView);
    }
    // If only viewNestedScrollView is missing, id holds R.id.viewNestedScrollView, since the three
    // earlier lookups passed. Its full resource name is what goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
