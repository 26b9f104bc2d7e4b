package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.h0_2;
import c.i0_2;

import com.zenlanex.album.R;

import c0.c_2;

public final class AlbumDialogFloderBinding implements c_2 {
  @h0_2
  private final RecyclerView rootView;

  @h0_2
  public final RecyclerView recyclerView;

  private AlbumDialogFloderBinding(@h0_2 RecyclerView rootView,
      @h0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @h0_2
  public RecyclerView getRoot() {
    return rootView;
  }

  @h0_2
  public static AlbumDialogFloderBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static AlbumDialogFloderBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.album_dialog_floder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static AlbumDialogFloderBinding bind(@h0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the RecyclerView itself, so both fields hold the same instance; a different root
    // type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new AlbumDialogFloderBinding((RecyclerView) rootView, recyclerView);
  }
}
