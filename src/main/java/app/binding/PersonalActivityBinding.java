/*
 * Binds the personal_activity layout, a CoordinatorLayout root holding an app bar, a collapsing
 * toolbar area, a tab strip, a view pager and many image and text views. Callers either use
 * inflate, which builds the tree unattached and can add it to a parent, or call bind on an
 * existing tree. bind looks up nineteen child ids in a fixed order. It either returns a holder
 * with every field set or throws naming the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlanex.xtablayout.XTabLayout;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalActivityBinding implements ViewBinding {
  /**
   * Set from the view given to bind and cast to CoordinatorLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Filled from the appbarPersonal id; the field and id names differ, so search by id when editing
   * the layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from cl_collapsing_personal, a ConstraintLayout separate from the
   * CollapsingToolbarLayout below.
   */
  @NonNull
  public final ConstraintLayout collapsingLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * userLevelIcon and inviterIcon are plain ImageView, while backView and userIcon are
   * AppCompatImageView. findChildViewById's generic result is assigned to these declared types, so
   * a layout element of an unrelated type makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView userLevelIcon;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final ImageView inviterIcon;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final XTabLayout tabs;

  /**
   * titleBar, toolbar and viewTitle come from three distinct ids and are three separate views.
   */
  @NonNull
  public final BeeToolBar titleBar;

  /**
   * Declared as plain View, so bind accepts any view type under the toolbar id.
   */
  @NonNull
  public final View toolbar;

  /**
   * The seven text fields are all AppCompatTextView and are filled from tv* ids. inviterNameText
   * comes from tvInvitername, whose lowercase n must match the layout exactly.
   */
  @NonNull
  public final AppCompatTextView cameraPixelText;

  @NonNull
  public final AppCompatTextView inviteIconText;

  @NonNull
  public final AppCompatTextView inviterNameText;

  @NonNull
  public final AppCompatTextView signatureText;

  @NonNull
  public final AppCompatTextView userCameraText;

  @NonNull
  public final AppCompatTextView userDeviceText;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final ConstraintLayout viewTitle;

  /**
   * Private; bind calls it only after all nineteen lookups succeed, so no argument is ever null.
   */
  private PersonalActivityBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout collapsingLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView userLevelIcon,
      @NonNull AppCompatImageView backView, @NonNull ImageView inviterIcon,
      @NonNull AppCompatImageView userIcon, @NonNull ViewPager pager, @NonNull XTabLayout tabs,
      @NonNull BeeToolBar titleBar, @NonNull View toolbar,
      @NonNull AppCompatTextView cameraPixelText, @NonNull AppCompatTextView inviteIconText,
      @NonNull AppCompatTextView inviterNameText, @NonNull AppCompatTextView signatureText,
      @NonNull AppCompatTextView userCameraText, @NonNull AppCompatTextView userDeviceText,
      @NonNull AppCompatTextView userNameText, @NonNull ConstraintLayout viewTitle) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingLayout = collapsingLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.userLevelIcon = userLevelIcon;
    this.backView = backView;
    this.inviterIcon = inviterIcon;
    this.userIcon = userIcon;
    this.pager = pager;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.cameraPixelText = cameraPixelText;
    this.inviteIconText = inviteIconText;
    this.inviterNameText = inviterNameText;
    this.signatureText = signatureText;
    this.userCameraText = userCameraText;
    this.userDeviceText = userDeviceText;
    this.userNameText = userNameText;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.personal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress when a break fires. Example: if every view up to
    // personalPager resolves but tabs does not, id still holds R.id.tabs, the message names it,
    // and titleBar and the later views are never searched.
    missingId: {
      id = R.id.appbarPersonal;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_collapsing_personal;
      ConstraintLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.icUserLevel;
      ImageView userLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIcon == null) {
        break missingId;
      }

      id = R.id.ivBackView;
      AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.ivInviters;
      ImageView inviterIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviterIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.personalPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // XTabLayout comes from an external library; bind only checks that the view exists and has
      // that type.
      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BeeToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCameraPixel;
      AppCompatTextView cameraPixelText = ViewBindings.findChildViewById(rootView, id);
      if (cameraPixelText == null) {
        break missingId;
      }

      id = R.id.tvInviteIcon;
      AppCompatTextView inviteIconText = ViewBindings.findChildViewById(rootView, id);
      if (inviteIconText == null) {
        break missingId;
      }

      id = R.id.tvInvitername;
      AppCompatTextView inviterNameText = ViewBindings.findChildViewById(rootView, id);
      if (inviterNameText == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      AppCompatTextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.tvUserCamera;
      AppCompatTextView userCameraText = ViewBindings.findChildViewById(rootView, id);
      if (userCameraText == null) {
        break missingId;
      }

      id = R.id.tvUserDevice;
      AppCompatTextView userDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ConstraintLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; most are view types, and
      // a swap between two of the same type compiles but binds the wrong view.
      return new PersonalActivityBinding((CoordinatorLayout) rootView, appBar, collapsingLayout,
          collapsingToolbar, userLevelIcon, backView, inviterIcon, userIcon, pager, tabs, titleBar,
          toolbar, cameraPixelText, inviteIconText, inviterNameText, signatureText, userCameraText,
          userDeviceText, userNameText, viewTitle);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
