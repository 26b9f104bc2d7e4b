package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.h0_2;
import c.i0_2;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.ColorProgressBar;

import c0.c_2;
import c0.d_2;

/**
 * Holds the views of album_dialog_loading; every field is non-null once bind returns.
 */
public final class AlbumDialogLoadingBinding implements c_2 {
  @h0_2
  private final LinearLayout rootView;

  @h0_2
  public final ColorProgressBar progressBar;

  @h0_2
  public final TextView tvMessage;

  private AlbumDialogLoadingBinding(@h0_2 LinearLayout rootView,
      @h0_2 ColorProgressBar progressBar, @h0_2 TextView tvMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @h0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static AlbumDialogLoadingBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static AlbumDialogLoadingBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view manually; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.album_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static AlbumDialogLoadingBinding bind(@h0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) d_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) d_2.a(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AlbumDialogLoadingBinding((LinearLayout) rootView, progressBar, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
