/*
 * Binds the shop_user_level_activity layout, a LinearLayout root holding two image views, a
 * RecyclerView and a status-bar spacer view. inflate creates the layout, adds it to a parent only
 * on request and then binds it. bind looks up four children by id in a fixed order and takes the
 * fifth field, container, directly from the root. The root is therefore reachable both through
 * getRoot and through container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ShopUserLevelActivityBinding implements ViewBinding {
  /**
   * Same view as container; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@code @+id/ivBackView}, type: {@link android.widget.ImageView}.
   */
  @NonNull
  public final ImageView ivBackView;

  /**
   * {@code @+id/ivKing}, type: {@link android.widget.ImageView}.
   */
  @NonNull
  public final ImageView ivKing;

  /**
   * {@code @+id/rlLevelList}, type: {@link androidx.recyclerview.widget.RecyclerView}.
   */
  @NonNull
  public final RecyclerView rlLevelList;

  /**
   * The root view, type: {@link android.widget.LinearLayout}.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * {@code @+id/viewStatusBar}, type: {@link View}.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Field order here is set by the constructor call in bind, which passes the root twice.
   */
  private ShopUserLevelActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackView, @NonNull ImageView ivKing, @NonNull RecyclerView rlLevelList,
      @NonNull LinearLayout container, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivBackView = ivBackView;
    this.ivKing = ivKing;
    this.rlLevelList = rlLevelList;
    this.container = container;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopUserLevelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopUserLevelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; passing false keeps the returned value the
    // layout root, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.shop_user_level_activity, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopUserLevelActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If several ids are absent, the first one in this order is reported; for example, a layout
    // lacking both ivKing and viewStatusBar produces a message naming ivKing.
    missingId: {
      id = R.id.ivBackView;
      ImageView ivBackView = ViewBindings.findChildViewById(rootView, id);
      if (ivBackView == null) {
        break missingId;
      }

      id = R.id.ivKing;
      ImageView ivKing = ViewBindings.findChildViewById(rootView, id);
      if (ivKing == null) {
        break missingId;
      }

      id = R.id.rlLevelList;
      RecyclerView rlLevelList = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelList == null) {
        break missingId;
      }

      // Assigned between lookups without any check; a root that is not a LinearLayout fails here
      // with a ClassCastException, so the later viewStatusBar lookup never runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as container.
      return new ShopUserLevelActivityBinding((LinearLayout) rootView, ivBackView, ivKing,
          rlLevelList, container, viewStatusBar);
    }
    // The message carries the resource name of the id that broke out, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
