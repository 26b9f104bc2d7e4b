package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import c.h0_2;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.ColorProgressBar;

import c0.c_2;
import c0.d_2;

public final class AlbumContentAlbumBinding implements c_2 {
  @h0_2
  private final View rootView;

  @h0_2
  public final AppCompatButton btnPreview;

  @h0_2
  public final AppCompatButton btnSwitchDir;

  @h0_2
  public final LinearLayout layoutLoading;

  @h0_2
  public final ColorProgressBar progressBar;

  @h0_2
  public final RecyclerView recyclerView;

  private AlbumContentAlbumBinding(@h0_2 View rootView, @h0_2 AppCompatButton btnPreview,
      @h0_2 AppCompatButton btnSwitchDir, @h0_2 LinearLayout layoutLoading,
      @h0_2 ColorProgressBar progressBar, @h0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSwitchDir = btnSwitchDir;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @h0_2
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated straight into parent and bound from parent, so getRoot returns parent
   * itself and lookups run against parent.
   */
  @h0_2
  public static AlbumContentAlbumBinding inflate(@h0_2 LayoutInflater inflater,
      @h0_2 ViewGroup parent) {
    // A null parent fails here, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.album_content_album, parent);
    return bind(parent);
  }

  @h0_2
  public static AlbumContentAlbumBinding bind(@h0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_preview;
      AppCompatButton btnPreview = (AppCompatButton) d_2.a(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_switch_dir;
      AppCompatButton btnSwitchDir = (AppCompatButton) d_2.a(rootView, id);
      if (btnSwitchDir == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = (LinearLayout) d_2.a(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) d_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new AlbumContentAlbumBinding(rootView, btnPreview, btnSwitchDir, layoutLoading,
          progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
