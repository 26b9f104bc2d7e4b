/*
 * Binds the three child views of a layout that is inflated directly into a parent supplied by the
 * caller, rather than built as a standalone tree. inflate adds the layout's contents to the parent
 * and then binds the parent itself, so getRoot returns that parent and every lookup searches
 * within it. bind throws, naming the first required id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.view.widget.AppPointImageView;
import com.daldelix.littlebee.home.view.widget.ImagePointView;

import java.util.Objects;

/**
 * View binding for the {@code crop_image_view} layout, which is inflated straight into its
 * parent.
 */
public final class CropImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppPointImageView imgCropBto;

  @NonNull
  public final ImagePointView overlayCrop;

  @NonNull
  public final TextView tvImageDispotTag;

  private CropImageViewBinding(@NonNull View rootView, @NonNull AppPointImageView imgCropBto,
      @NonNull ImagePointView overlayCrop, @NonNull TextView tvImageDispotTag) {
    this.rootView = rootView;
    this.imgCropBto = imgCropBto;
    this.overlayCrop = overlayCrop;
    this.tvImageDispotTag = tvImageDispotTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument inflate attaches the layout to it and returns
    // the parent, not a new root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CropImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order img_crop_bto, overlay_crop, tvImageDispotTag, and the message
    // names only the first one missing.
    missingId: {
      id = R.id.img_crop_bto;
      AppPointImageView imgCropBto = ViewBindings.findChildViewById(rootView, id);
      if (imgCropBto == null) {
        break missingId;
      }

      id = R.id.overlay_crop;
      ImagePointView overlayCrop = ViewBindings.findChildViewById(rootView, id);
      if (overlayCrop == null) {
        break missingId;
      }

      id = R.id.tvImageDispotTag;
      TextView tvImageDispotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDispotTag == null) {
        break missingId;
      }

      // No cast is made here, so any View that holds these children can serve as the root.
      return new CropImageViewBinding(rootView, imgCropBto, overlayCrop, tvImageDispotTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
