/*
 * Wraps an inflated album content-image item whose root must be a SquareCardView, and gives typed
 * access to its check box, image and layer frame. Either inflate overload inflates the layout and
 * passes the root to bind. bind finds each child once by id, so callers don't repeat the lookups.
 * bind can also wrap a view inflated elsewhere, as long as the three child ids exist under it.
 */
package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.SquareCardView;

public final class ItemContentImageBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final FrameLayout layerLayout;

  private ItemContentImageBinding(@NonNull SquareCardView rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView contentImage,
      @NonNull FrameLayout layerLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentImage = contentImage;
    this.layerLayout = layerLayout;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params. Attaching is then done by hand here, so when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.album_item_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so id always holds the id just tried. For example, with
      // check_box present and iv_album_content_image missing, the exception carries the resource
      // name of iv_album_content_image, and layout_layer is never searched.
      id = R.id.iv_album_content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.layout_layer;
      FrameLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a SquareCardView.
      // It is reached only after all three children are found.
      return new ItemContentImageBinding((SquareCardView) rootView, checkBox, contentImage,
          layerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
