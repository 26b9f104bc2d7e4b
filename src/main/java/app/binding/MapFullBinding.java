/*
 * Binds the full-screen map layout: a FrameLayout root holding a BeeMapView and a notice text
 * view. inflate builds the view tree and passes its root to bind, which looks up both ids before
 * constructing the holder. As a result, both public fields are non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.map.view.BeeMapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BeeMapView baiduMapView;

  @NonNull
  public final AppCompatTextView tvNoticeMessage;

  private MapFullBinding(@NonNull FrameLayout rootView, @NonNull BeeMapView baiduMapView,
      @NonNull AppCompatTextView tvNoticeMessage) {
    this.rootView = rootView;
    this.baiduMapView = baiduMapView;
    this.tvNoticeMessage = tvNoticeMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFullBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_full_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFullBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.baiduMapView;
      // findChildViewById casts its result to BeeMapView, so a view with this id but of another
      // class fails with ClassCastException.
      BeeMapView baiduMapView = ViewBindings.findChildViewById(rootView, id);
      if (baiduMapView == null) {
        break missingId;
      }

      id = R.id.tvNoticeMessage;
      AppCompatTextView tvNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      return new MapFullBinding((FrameLayout) rootView, baiduMapView, tvNoticeMessage);
    }
    // id names whichever lookup first came back null; baiduMapView is checked before the notice
    // text, so it is reported when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
