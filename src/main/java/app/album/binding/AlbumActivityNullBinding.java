package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import c.h0_2;
import c.i0_2;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlanex.album.R;

import c0.c_2;
import c0.d_2;

/**
 * Holds the views of album_activity_null; every field is non-null once bind returns.
 */
public final class AlbumActivityNullBinding implements c_2 {
  @h0_2
  private final RelativeLayout rootView;

  @h0_2
  public final AppBarLayout appBarLayout;

  @h0_2
  public final Toolbar toolbar;

  private AlbumActivityNullBinding(@h0_2 RelativeLayout rootView,
      @h0_2 AppBarLayout appBarLayout, @h0_2 Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @h0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static AlbumActivityNullBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static AlbumActivityNullBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view manually; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.album_activity_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static AlbumActivityNullBinding bind(@h0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) d_2.a(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AlbumActivityNullBinding((RelativeLayout) rootView, appBarLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
