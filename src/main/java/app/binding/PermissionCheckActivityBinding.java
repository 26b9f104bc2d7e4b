/*
 * Binds the home_permission_check_activity layout, a RelativeLayout root holding ten required
 * child views: two buttons, four layouts, an image view, two text views and a RadarRootView. bind
 * looks them up one by one in a fixed order and returns the binding only if all ten are found. The
 * first missing view ends the lookup, so later ids are never searched and the NullPointerException
 * names only that first id. Both inflate overloads build the tree and then hand it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.view.widget.RadarRootView;

public final class PermissionCheckActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnStartRestart;

  @NonNull
  public final FrameLayout flRadar;

  @NonNull
  public final ConstraintLayout llCheck;

  /**
   * llNote is a RelativeLayout and rlCheckList a LinearLayout; the field types, not the prefixes,
   * match the layout's views, and a type change in the layout must be mirrored here and in bind.
   */
  @NonNull
  public final RelativeLayout llNote;

  @NonNull
  public final LinearLayout rlCheckList;

  /**
   * Typed as AppCompatImageView, so only image view methods are available on tvBack.
   */
  @NonNull
  public final AppCompatImageView tvBack;

  @NonNull
  public final TextView tvChenkTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final RadarRootView viewRadar;

  private PermissionCheckActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull AppCompatButton btnStartRestart,
      @NonNull FrameLayout flRadar, @NonNull ConstraintLayout llCheck,
      @NonNull RelativeLayout llNote, @NonNull LinearLayout rlCheckList,
      @NonNull AppCompatImageView tvBack, @NonNull TextView tvChenkTitle,
      @NonNull TextView tvNotice, @NonNull RadarRootView viewRadar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStartRestart = btnStartRestart;
    this.flRadar = flRadar;
    this.llCheck = llCheck;
    this.llNote = llNote;
    this.rlCheckList = rlCheckList;
    this.tvBack = tvBack;
    this.tvChenkTitle = tvChenkTitle;
    this.tvNotice = tvNotice;
    this.viewRadar = viewRadar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then adds the root to parent, which must
    // not be null in that case.
    View root = inflater.inflate(R.layout.home_permission_check_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionCheckActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several views are missing: if btn_start
      // and tv_notice are both absent, only btn_start is named.
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_start_restart;
      AppCompatButton btnStartRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRestart == null) {
        break missingId;
      }

      id = R.id.fl_radar;
      FrameLayout flRadar = ViewBindings.findChildViewById(rootView, id);
      if (flRadar == null) {
        break missingId;
      }

      id = R.id.ll_check;
      ConstraintLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_note;
      RelativeLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.rl_check_list;
      LinearLayout rlCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_chenk_title;
      TextView tvChenkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChenkTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Last lookup; getting past it means all ten views were found.
      id = R.id.view_radar;
      RadarRootView viewRadar = ViewBindings.findChildViewById(rootView, id);
      if (viewRadar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. Several arguments share a
      // type (the two buttons, the two TextViews), so swapping them would still compile yet bind
      // fields to the wrong views.
      return new PermissionCheckActivityBinding((RelativeLayout) rootView, btnStart, btnStartRestart,
          flRadar, llCheck, llNote, rlCheckList, tvBack, tvChenkTitle, tvNotice, viewRadar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
