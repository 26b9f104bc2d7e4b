package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.h0_2;
import c.i0_2;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.SquareCardView;
import com.zenlanex.album.widget.SquareImageView;

import c0.c_2;
import c0.d_2;

/**
 * Holds the single image view of album_item_content_button; it is non-null once bind returns.
 */
public final class AlbumItemContentButtonBinding implements c_2 {
  @h0_2
  private final SquareCardView rootView;

  @h0_2
  public final SquareImageView ivAlbumContentButton;

  private AlbumItemContentButtonBinding(@h0_2 SquareCardView rootView,
      @h0_2 SquareImageView ivAlbumContentButton) {
    this.rootView = rootView;
    this.ivAlbumContentButton = ivAlbumContentButton;
  }

  @Override
  @h0_2
  public SquareCardView getRoot() {
    return rootView;
  }

  @h0_2
  public static AlbumItemContentButtonBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static AlbumItemContentButtonBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view manually; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.album_item_content_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static AlbumItemContentButtonBinding bind(@h0_2 View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_album_content_button;
      SquareImageView ivAlbumContentButton = (SquareImageView) d_2.a(rootView, id);
      if (ivAlbumContentButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SquareCardView.
      return new AlbumItemContentButtonBinding((SquareCardView) rootView, ivAlbumContentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
