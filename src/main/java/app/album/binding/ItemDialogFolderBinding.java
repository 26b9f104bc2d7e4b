/*
 * Wraps an inflated folder row with a RelativeLayout root and exposes its preview image, radio
 * button and title text. The one-argument inflate delegates with no parent. The three-argument one
 * inflates the layout, optionally attaches it and hands the root to bind. bind does every lookup
 * once and fails with a NullPointerException carrying the resource name of the first absent id.
 */
package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.album.R;

public final class ItemDialogFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView galleryPreviewImage;

  @NonNull
  public final AppCompatRadioButton galleryPreviewCheck;

  @NonNull
  public final TextView galleryPreviewTitle;

  private ItemDialogFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView galleryPreviewImage, @NonNull AppCompatRadioButton galleryPreviewCheck,
      @NonNull TextView galleryPreviewTitle) {
    this.rootView = rootView;
    this.galleryPreviewImage = galleryPreviewImage;
    this.galleryPreviewCheck = galleryPreviewCheck;
    this.galleryPreviewTitle = galleryPreviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params without attaching it. The manual addView
    // that follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.album_item_dialog_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Search order is image, radio button, then title. For example, if the image is found but
      // rb_gallery_preview_check is absent, id still holds that radio button's id when control
      // leaves the block, and the title is never searched.
      id = R.id.iv_gallery_preview_image;
      ImageView galleryPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryPreviewImage == null) {
        break missingId;
      }

      id = R.id.rb_gallery_preview_check;
      AppCompatRadioButton galleryPreviewCheck = ViewBindings.findChildViewById(rootView, id);
      if (galleryPreviewCheck == null) {
        break missingId;
      }

      id = R.id.tv_gallery_preview_title;
      TextView galleryPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryPreviewTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all three children resolve, so a wrong root
      // type shows up as a ClassCastException rather than a missing-id error.
      return new ItemDialogFolderBinding((RelativeLayout) rootView, galleryPreviewImage,
          galleryPreviewCheck, galleryPreviewTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message points to
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
