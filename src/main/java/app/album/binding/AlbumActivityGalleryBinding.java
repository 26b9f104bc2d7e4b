package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import c.h0_2;
import c.i0_2;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlanex.album.R;
import com.zenlanex.album.widget.photoview.FixViewPager;

import c0.c_2;
import c0.d_2;

/**
 * Holds the views of album_activity_gallery; all seven children must be present or bind throws.
 */
public final class AlbumActivityGalleryBinding implements c_2 {
  @h0_2
  private final FrameLayout rootView;

  @h0_2
  public final AppBarLayout appBarLayout;

  @h0_2
  public final AppCompatCheckBox checkBox;

  @h0_2
  public final RelativeLayout layoutBottom;

  @h0_2
  public final FrameLayout layoutLayer;

  @h0_2
  public final Toolbar toolbar;

  @h0_2
  public final TextView tvDuration;

  @h0_2
  public final FixViewPager viewPager;

  private AlbumActivityGalleryBinding(@h0_2 FrameLayout rootView,
      @h0_2 AppBarLayout appBarLayout, @h0_2 AppCompatCheckBox checkBox,
      @h0_2 RelativeLayout layoutBottom, @h0_2 FrameLayout layoutLayer,
      @h0_2 Toolbar toolbar, @h0_2 TextView tvDuration, @h0_2 FixViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkBox = checkBox;
    this.layoutBottom = layoutBottom;
    this.layoutLayer = layoutLayer;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.viewPager = viewPager;
  }

  @Override
  @h0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @h0_2
  public static AlbumActivityGalleryBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static AlbumActivityGalleryBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view manually; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.album_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static AlbumActivityGalleryBinding bind(@h0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in this fixed order, so when several are absent the message names only the
    // earliest one checked.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) d_2.a(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) d_2.a(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = (RelativeLayout) d_2.a(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_layer;
      FrameLayout layoutLayer = (FrameLayout) d_2.a(rootView, id);
      if (layoutLayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) d_2.a(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FixViewPager viewPager = (FixViewPager) d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new AlbumActivityGalleryBinding((FrameLayout) rootView, appBarLayout, checkBox,
          layoutBottom, layoutLayer, toolbar, tvDuration, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
