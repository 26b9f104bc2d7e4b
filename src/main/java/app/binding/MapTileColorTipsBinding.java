/*
 * Binds map_tile_color_tips, a FrameLayout root holding one required TextView, exposed as tips.
 * The inflate overloads create the layout and hand its root to bind, which builds the binding only
 * if that text view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class MapTileColorTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is named tips, but bind finds this view under the ID tvTips.
   */
  @NonNull
  public final TextView tips;

  private MapTileColorTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTileColorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTileColorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.map_tile_color_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTileColorTipsBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new MapTileColorTipsBinding((FrameLayout) rootView, tips);
    }
    // Only R.id.tvTips can reach this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
