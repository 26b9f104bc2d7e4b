/*
 * Binds album_content_album, a layout inflated straight into a caller-supplied parent, which then
 * serves as the root. inflate requires a non-null parent, inflates the layout into it, and binds
 * against that parent, so getRoot returns the parent. bind finds the two buttons, the loading
 * layout, the progress bar and the recycler view in that order. It throws a NullPointerException
 * naming the first id that is absent.
 */
package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.album.R;
import com.zenlanex.album.widget.ColorProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumContentAlbumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnPreview;

  @NonNull
  public final AppCompatButton btnSwitchDir;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private AlbumContentAlbumBinding(@NonNull View rootView, @NonNull AppCompatButton btnPreview,
      @NonNull AppCompatButton btnSwitchDir, @NonNull LinearLayout layoutLoading,
      @NonNull ColorProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSwitchDir = btnSwitchDir;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumContentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check despite the @NonNull annotation, because the annotation is not enforced at
    // runtime and the inflated views need a parent to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind receives the
    // parent rather than an inflated root.
    inflater.inflate(R.layout.album_content_album, parent);
    return bind(parent);
  }

  @NonNull
  public static AlbumContentAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so the code after the block can name the one that
    // failed.
    missingId: {
      id = R.id.btn_preview;
      AppCompatButton btnPreview = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_switch_dir;
      AppCompatButton btnSwitchDir = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchDir == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is kept as a plain View, since it is whatever parent was passed to inflate or
      // bind.
      return new AlbumContentAlbumBinding(rootView, btnPreview, btnSwitchDir, layoutLoading,
          progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
