/*
 * Binds the album_activity_gallery layout, whose root is a FrameLayout, to seven typed child
 * views: app bar, check box, bottom bar, layer frame, toolbar, duration text and a FixViewPager.
 * inflate creates the tree, optionally attaches it, and calls bind. bind looks up each id in a
 * fixed order, storing the current id before each lookup so the first failure can be reported by
 * name. Either all seven fields are set or no binding is built.
 */
package app.album.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlanex.album.R;
import com.zenlanex.album.widget.photoview.FixViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutLayer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private AlbumActivityGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatCheckBox checkBox,
      @NonNull RelativeLayout layoutBottom, @NonNull FrameLayout layoutLayer,
      @NonNull Toolbar toolbar, @NonNull TextView tvDuration, @NonNull FixViewPager viewPager) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters. Attachment is done separately, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.album_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for reporting. If both check_box and tv_duration are absent, the
    // exception names check_box, because it is tried first.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_layer;
      FrameLayout layoutLayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The cast assumes the view with id view_pager is a FixViewPager. A view of another class
      // raises ClassCastException rather than the missing-view error.
      FixViewPager viewPager = (FixViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AlbumActivityGalleryBinding((FrameLayout) rootView, appBarLayout, checkBox,
          layoutBottom, layoutLayer, toolbar, tvDuration, viewPager);
    }
    // getResourceName turns the numeric id back into its resource name for the message. It throws
    // Resources.NotFoundException itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
