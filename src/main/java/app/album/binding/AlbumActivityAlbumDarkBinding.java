/*
 * Binds the views of the album_activity_album_dark layout. inflate builds the view tree and hands
 * its root to bind. bind looks up the app bar and the toolbar by id, casts the root to
 * RelativeLayout and keeps all of them in final fields. Lookups run in a fixed order, and the
 * first absent id ends the search with a NullPointerException that names that id's resource.
 */
package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlanex.album.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumActivityAlbumDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  private AlbumActivityAlbumDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActivityAlbumDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityAlbumDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root rather than the
    // parent. When attachToParent is true the parent must be non-null, since it is then added by
    // hand.
    View root = inflater.inflate(R.layout.album_activity_album_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityAlbumDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // contentLayout is not looked up by id: it is the root itself, so contentLayout and
      // getRoot() return the same object.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new AlbumActivityAlbumDarkBinding((RelativeLayout) rootView, appBarLayout, toolbar,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
