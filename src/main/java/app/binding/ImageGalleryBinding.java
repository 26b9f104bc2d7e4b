/*
 * Binds the five child views of the image gallery layout, rooted in a RelativeLayout, into final
 * fields. inflate turns the layout resource into views and passes the root to bind. bind resolves
 * iv_back, list_gallery, rl_title_layout, touch_view_pager and tv_g_title in that order, and
 * either builds the binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listGallery;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final ViewPager touchViewPager;

  @NonNull
  public final TextView tvGTitle;

  private ImageGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView listGallery, @NonNull RelativeLayout rlTitleLayout,
      @NonNull ViewPager touchViewPager, @NonNull TextView tvGTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.listGallery = listGallery;
    this.rlTitleLayout = rlTitleLayout;
    this.touchViewPager = touchViewPager;
    this.tvGTitle = tvGTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag forced to false so the inflater never attaches. A true
    // attachToParent instead triggers the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_gellery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id always holds the id of the lookup in progress, so breaking out after a null result leaves
    // it pointing at the missing view for the error below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_gallery;
      RecyclerView listGallery = ViewBindings.findChildViewById(rootView, id);
      if (listGallery == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.touch_view_pager;
      ViewPager touchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (touchViewPager == null) {
        break missingId;
      }

      id = R.id.tv_g_title;
      TextView tvGTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the binding keeps that view as
      // its root.
      return new ImageGalleryBinding((RelativeLayout) rootView, ivBack, listGallery, rlTitleLayout,
          touchViewPager, tvGTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
