/*
 * Binds the tile_map_view layout, which is inflated directly into a caller-given parent that then
 * acts as the root. inflate rejects a null parent, attaches the layout's views, and calls bind on
 * parent; bind finds llLoading, loading_text and mpView in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.daldelix.littlebee.R;

public final class TileMapViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final MapView mpView;

  private TileMapViewBinding(@NonNull View rootView, @NonNull LinearLayout llLoading,
      @NonNull TextView loadingText, @NonNull MapView mpView) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.loadingText = loadingText;
    this.mpView = mpView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the views and returns parent, which is why bind
    // receives parent rather than a new root.
    inflater.inflate(R.layout.tile_map_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TileMapViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.mpView;
      MapView mpView = ViewBindings.findChildViewById(rootView, id);
      if (mpView == null) {
        break missingId;
      }

      // No cast is made on rootView, so the root can be any View type that holds these three
      // children.
      return new TileMapViewBinding(rootView, llLoading, loadingText, mpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
