/*
 * Binds the home_take_photo_activity layout. Its ConstraintLayout root holds six required
 * children: app-defined header, map, footer, navigation and toolbar views, plus a plain fitView.
 * inflate creates the tree unattached, optionally adds it to a parent, and passes it to bind. bind
 * resolves the six ids in order and returns the holder, or throws naming the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.home.mvm.view.HomeFooterView;
import com.daldelix.littlebee.home.mvm.view.HomePhotoHeader;
import com.daldelix.littlebee.home.mvm.view.HomePhotoMapView;
import com.daldelix.littlebee.home.view.HomeExampleNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeTakePhotoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as plain View, so bind accepts any view type under the fitView id.
   */
  @NonNull
  public final View fitView;

  @NonNull
  public final HomeExampleNavigationView exampleNavigation;

  @NonNull
  public final HomeFooterView footer;

  @NonNull
  public final HomePhotoHeader header;

  @NonNull
  public final HomePhotoMapView map;

  @NonNull
  public final BeeToolBar titleBar;

  /**
   * Private, so instances only come from bind, which calls it after every lookup has returned
   * non-null.
   */
  private HomeTakePhotoActivityBinding(@NonNull ConstraintLayout root, @NonNull View fitView,
      @NonNull HomeExampleNavigationView exampleNavigation, @NonNull HomeFooterView footer,
      @NonNull HomePhotoHeader header, @NonNull HomePhotoMapView map,
      @NonNull BeeToolBar titleBar) {
    this.root = root;
    this.fitView = fitView;
    this.exampleNavigation = exampleNavigation;
    this.footer = footer;
    this.header = header;
    this.map = map;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeTakePhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTakePhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent is used only for layout params; adding the view is
    // left to the attachToParent check below.
    View root = inflater.inflate(R.layout.home_take_photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTakePhotoActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Example: if fitView and gideView resolve but viewFooter does
    // not, the break leaves id at viewFooter and the exception names it.
    missingId: {
      id = R.id.fitView;
      View fitView = ViewBindings.findChildViewById(rootView, id);
      if (fitView == null) {
        break missingId;
      }

      // The exampleNavigation field is filled from the gideView id, so renaming the field does not
      // change which id is looked up.
      id = R.id.gideView;
      HomeExampleNavigationView exampleNavigation = ViewBindings.findChildViewById(rootView, id);
      if (exampleNavigation == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      HomeFooterView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      HomePhotoHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.viewMap;
      HomePhotoMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      BeeToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other top element throws ClassCastException
      // here.
      return new HomeTakePhotoActivityBinding((ConstraintLayout) rootView, fitView,
          exampleNavigation, footer, header, map, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
