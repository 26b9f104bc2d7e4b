/*
 * Collects twenty-eight child views of the user_level_activity layout, whose root is a
 * NestedScrollView, into final public fields. inflate builds the tree and passes its root to bind,
 * and bind can also take a root inflated elsewhere. bind looks up each id in a fixed order and
 * returns a complete binding only if all twenty-eight resolve. Otherwise it throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.baidu.mapapi.map.TextureMapView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.view.UserLevelProgerssBar;
import com.daldelix.littlebee.user.view.UserLevelStepView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserLevelActivityBinding implements ViewBinding {
  /**
   * Held as NestedScrollView so getRoot returns it without a cast. Every bound view lives inside
   * this scrolling container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bgImageTop;

  /**
   * Typed as plain View, so only View methods are reachable without a cast. The same applies to
   * viewLineC.
   */
  @NonNull
  public final View bgView;

  /**
   * clTen and userView share the ConstraintLayout type and are told apart only by their ids in
   * bind.
   */
  @NonNull
  public final ConstraintLayout clTen;

  /**
   * coinProgerss, freProgerss and locProgerss share one type, so the compiler cannot catch a
   * mix-up between them. Each is tied to its own id in bind.
   */
  @NonNull
  public final UserLevelProgerssBar coinProgerss;

  @NonNull
  public final UserLevelProgerssBar freProgerss;

  @NonNull
  public final ImageView icBiggerMap;

  @NonNull
  public final ImageView ivManager;

  /**
   * ivOne, ivTwo and ivThree are separate ImageViews. In bind they are checked in the order ivOne,
   * ivThree, ivTwo.
   */
  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final FrameLayout lllevelRequire;

  @NonNull
  public final UserLevelProgerssBar locProgerss;

  /**
   * Thirteen of the twenty-eight fields are TextViews, so the constructor has long runs of
   * parameters with the same type.
   */
  @NonNull
  public final TextView tilsMap;

  @NonNull
  public final TextView tvExMaxTitle;

  @NonNull
  public final TextView tvExTimes;

  @NonNull
  public final TextView tvExtitle;

  @NonNull
  public final TextView tvLevelCurrent;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvNextReqiure;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CardView userCard;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final ConstraintLayout userView;

  /**
   * The map view is held like any other child. The binding itself makes no calls on it.
   */
  @NonNull
  public final TextureMapView usermaps;

  @NonNull
  public final View viewLineC;

  @NonNull
  public final UserLevelStepView viewUserLevel;

  /**
   * Parameters follow the same order as the lookups in bind. With so many same-typed parameters in
   * a row, reordering them here without matching the call at the end of bind would swap fields
   * without a compile error.
   */
  private UserLevelActivityBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bgImageTop,
      @NonNull View bgView, @NonNull ConstraintLayout clTen,
      @NonNull UserLevelProgerssBar coinProgerss, @NonNull UserLevelProgerssBar freProgerss,
      @NonNull ImageView icBiggerMap, @NonNull ImageView ivManager, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull ImageView ivUserIcon,
      @NonNull LinearLayout llDown, @NonNull FrameLayout lllevelRequire,
      @NonNull UserLevelProgerssBar locProgerss, @NonNull TextView tilsMap,
      @NonNull TextView tvExMaxTitle, @NonNull TextView tvExTimes, @NonNull TextView tvExtitle,
      @NonNull TextView tvLevelCurrent, @NonNull TextView tvMaxValue,
      @NonNull TextView tvNextReqiure, @NonNull TextView tvUserName, @NonNull CardView userCard,
      @NonNull TextView userLevel, @NonNull ConstraintLayout userView,
      @NonNull TextureMapView usermaps, @NonNull View viewLineC,
      @NonNull UserLevelStepView viewUserLevel) {
    this.rootView = rootView;
    this.bgImageTop = bgImageTop;
    this.bgView = bgView;
    this.clTen = clTen;
    this.coinProgerss = coinProgerss;
    this.freProgerss = freProgerss;
    this.icBiggerMap = icBiggerMap;
    this.ivManager = ivManager;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivUserIcon = ivUserIcon;
    this.llDown = llDown;
    this.lllevelRequire = lllevelRequire;
    this.locProgerss = locProgerss;
    this.tilsMap = tilsMap;
    this.tvExMaxTitle = tvExMaxTitle;
    this.tvExTimes = tvExTimes;
    this.tvExtitle = tvExtitle;
    this.tvLevelCurrent = tvLevelCurrent;
    this.tvMaxValue = tvMaxValue;
    this.tvNextReqiure = tvNextReqiure;
    this.tvUserName = tvUserName;
    this.userCard = userCard;
    this.userLevel = userLevel;
    this.userView = userView;
    this.usermaps = usermaps;
    this.viewLineC = viewLineC;
    this.viewUserLevel = viewUserLevel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root carries no layout params from a parent and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. A true attachToParent then adds the root to parent,
    // which must be non-null for that.
    View root = inflater.inflate(R.layout.user_level_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Twenty-eight lookups run in order, and id is overwritten before each one, so on failure it
    // holds only the first absent id. A layout missing both ivTwo and ivOne reports ivOne, since
    // ivOne is checked earlier.
    missingId: {
      id = R.id.bgImageTop;
      ImageView bgImageTop = ViewBindings.findChildViewById(rootView, id);
      if (bgImageTop == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.clTen;
      ConstraintLayout clTen = ViewBindings.findChildViewById(rootView, id);
      if (clTen == null) {
        break missingId;
      }

      id = R.id.coinProgerss;
      // The generic lookup is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException rather than taking the missing-view path.
      UserLevelProgerssBar coinProgerss = ViewBindings.findChildViewById(rootView, id);
      if (coinProgerss == null) {
        break missingId;
      }

      id = R.id.freProgerss;
      UserLevelProgerssBar freProgerss = ViewBindings.findChildViewById(rootView, id);
      if (freProgerss == null) {
        break missingId;
      }

      id = R.id.icBiggerMap;
      ImageView icBiggerMap = ViewBindings.findChildViewById(rootView, id);
      if (icBiggerMap == null) {
        break missingId;
      }

      id = R.id.ivManager;
      ImageView ivManager = ViewBindings.findChildViewById(rootView, id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivThree;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.lllevelRequire;
      FrameLayout lllevelRequire = ViewBindings.findChildViewById(rootView, id);
      if (lllevelRequire == null) {
        break missingId;
      }

      id = R.id.locProgerss;
      UserLevelProgerssBar locProgerss = ViewBindings.findChildViewById(rootView, id);
      if (locProgerss == null) {
        break missingId;
      }

      id = R.id.tilsMap;
      TextView tilsMap = ViewBindings.findChildViewById(rootView, id);
      if (tilsMap == null) {
        break missingId;
      }

      id = R.id.tvExMaxTitle;
      TextView tvExMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExMaxTitle == null) {
        break missingId;
      }

      id = R.id.tvExTimes;
      TextView tvExTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvExTimes == null) {
        break missingId;
      }

      id = R.id.tvExtitle;
      TextView tvExtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtitle == null) {
        break missingId;
      }

      id = R.id.tvLevelCurrent;
      TextView tvLevelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvNextReqiure;
      TextView tvNextReqiure = ViewBindings.findChildViewById(rootView, id);
      if (tvNextReqiure == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userCard;
      CardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.userLevel;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userView;
      ConstraintLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.usermaps;
      // Like the other lookups, this fails with the missing-view error if the layout's variant in
      // use lacks the map view.
      TextureMapView usermaps = ViewBindings.findChildViewById(rootView, id);
      if (usermaps == null) {
        break missingId;
      }

      id = R.id.viewLineC;
      View viewLineC = ViewBindings.findChildViewById(rootView, id);
      if (viewLineC == null) {
        break missingId;
      }

      id = R.id.viewUserLevel;
      UserLevelStepView viewUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewUserLevel == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException for a root of any other type, and
      // only after all lookups have already succeeded.
      return new UserLevelActivityBinding((NestedScrollView) rootView, bgImageTop, bgView, clTen,
          coinProgerss, freProgerss, icBiggerMap, ivManager, ivOne, ivThree, ivTwo, ivUserIcon,
          llDown, lllevelRequire, locProgerss, tilsMap, tvExMaxTitle, tvExTimes, tvExtitle,
          tvLevelCurrent, tvMaxValue, tvNextReqiure, tvUserName, userCard, userLevel, userView,
          usermaps, viewLineC, viewUserLevel);
    }
    // The resource name is of the form package:id/name, so the message shows which of the
    // twenty-eight views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
