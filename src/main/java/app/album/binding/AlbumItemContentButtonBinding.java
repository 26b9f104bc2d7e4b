/*
 * Binds album_item_content_button, a SquareCardView root with one SquareImageView child. inflate
 * creates the view detached, adds it to parent only when asked, and hands the root to bind. bind
 * finds the image by id, casts the root, and throws a NullPointerException naming the id if the
 * image is absent.
 */
package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.SquareCardView;
import com.zenlanex.album.widget.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumItemContentButtonBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final SquareImageView ivAlbumContentButton;

  private AlbumItemContentButtonBinding(@NonNull SquareCardView rootView,
      @NonNull SquareImageView ivAlbumContentButton) {
    this.rootView = rootView;
    this.ivAlbumContentButton = ivAlbumContentButton;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemContentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemContentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_item_content_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemContentButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_album_content_button;
      // The block has one lookup, so the only id the message can name is iv_album_content_button.
      SquareImageView ivAlbumContentButton = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumContentButton == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a SquareCardView throws
      // ClassCastException here.
      return new AlbumItemContentButtonBinding((SquareCardView) rootView, ivAlbumContentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
