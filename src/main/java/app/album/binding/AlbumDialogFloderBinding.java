/*
 * Binds album_dialog_floder, whose root view is itself the RecyclerView. inflate creates it
 * detached and optionally adds it to parent. bind performs no id lookup.
 */
package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.album.R;

import androidx.viewbinding.ViewBinding;

public final class AlbumDialogFloderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both parameters receive the same view from bind.
   */
  private AlbumDialogFloderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDialogFloderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDialogFloderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_dialog_floder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDialogFloderBinding bind(@NonNull View rootView) {
    // With no child to look up, this null check is the only validation bind does before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and getRoot() refer to the same object. A root of any other class fails here
    // with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new AlbumDialogFloderBinding((RecyclerView) rootView, recyclerView);
  }
}
