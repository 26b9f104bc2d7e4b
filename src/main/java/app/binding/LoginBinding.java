/*
 * Binds the login_activity layout, whose root is a ConstraintLayout, into a holder with seventeen
 * public view fields. inflate creates the tree and passes its root to bind. bind checks sixteen
 * child ids in a fixed order and fills the remaining field, loginRoot, with the root itself. A
 * shared id local records the lookup under way, so the first null result ends the labeled block
 * and is reported by resource name in a NullPointerException. All fields are final and are set
 * once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * Construction goes only through bind, so a LoginBinding exists only when every looked-up view was
 * found.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRule;

  /**
   * This is the same object as rootView and is never looked up by id, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final AppCompatImageView ivIconGetcode;

  /**
   * Bound as a plain View, so only View methods are available without a cast, and any view type in
   * the layout satisfies this id.
   */
  @NonNull
  public final View lineInput;

  @NonNull
  public final ConstraintLayout llLoginBtn;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final ProgressBar loginLoading;

  @NonNull
  public final RadioButton rbAliyun;

  @NonNull
  public final RadioButton rbCode;

  @NonNull
  public final RadioGroup rgLoginType;

  @NonNull
  public final AppCompatTextView tvAppNameGetcode;

  @NonNull
  public final AppCompatTextView tvBtnStr;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  @NonNull
  public final TextView tvHints;

  @NonNull
  public final AppCompatTextView tvSloganGetcode;

  /**
   * Like lineInput, this is bound as a plain View with no narrower type required.
   */
  @NonNull
  public final View viewBar;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRule,
      @NonNull ConstraintLayout loginRoot, @NonNull EditText etPhoneNumber,
      @NonNull AppCompatImageView ivIconGetcode, @NonNull View lineInput,
      @NonNull ConstraintLayout llLoginBtn, @NonNull LinearLayout llRule,
      @NonNull ProgressBar loginLoading, @NonNull RadioButton rbAliyun, @NonNull RadioButton rbCode,
      @NonNull RadioGroup rgLoginType, @NonNull AppCompatTextView tvAppNameGetcode,
      @NonNull AppCompatTextView tvBtnStr, @NonNull AppCompatTextView tvCountryCode,
      @NonNull TextView tvHints, @NonNull AppCompatTextView tvSloganGetcode,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.cbRule = cbRule;
    this.loginRoot = loginRoot;
    this.etPhoneNumber = etPhoneNumber;
    this.ivIconGetcode = ivIconGetcode;
    this.lineInput = lineInput;
    this.llLoginBtn = llLoginBtn;
    this.llRule = llRule;
    this.loginLoading = loginLoading;
    this.rbAliyun = rbAliyun;
    this.rbCode = rbCode;
    this.rgLoginType = rgLoginType;
    this.tvAppNameGetcode = tvAppNameGetcode;
    this.tvBtnStr = tvBtnStr;
    this.tvCountryCode = tvCountryCode;
    this.tvHints = tvHints;
    this.tvSloganGetcode = tvSloganGetcode;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only provides layout params; false defers attaching to the explicit step
    // below.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // True requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, with llLoginBtn present but llRule absent, the
    // block is left with id set to R.id.llRule, and none of the later views are looked up.
    missingId: {
      id = R.id.cbRule;
      CheckBox cbRule = ViewBindings.findChildViewById(rootView, id);
      if (cbRule == null) {
        break missingId;
      }

      // The cast runs after cbRule is found but before the other lookups, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, even if a later id is also missing.
      ConstraintLayout loginRoot = (ConstraintLayout) rootView;

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_icon_getcode;
      AppCompatImageView ivIconGetcode = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGetcode == null) {
        break missingId;
      }

      id = R.id.line_input;
      View lineInput = ViewBindings.findChildViewById(rootView, id);
      if (lineInput == null) {
        break missingId;
      }

      id = R.id.llLoginBtn;
      ConstraintLayout llLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLoginBtn == null) {
        break missingId;
      }

      id = R.id.llRule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.loginLoading;
      ProgressBar loginLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginLoading == null) {
        break missingId;
      }

      id = R.id.rbAliyun;
      RadioButton rbAliyun = ViewBindings.findChildViewById(rootView, id);
      if (rbAliyun == null) {
        break missingId;
      }

      id = R.id.rbCode;
      RadioButton rbCode = ViewBindings.findChildViewById(rootView, id);
      if (rbCode == null) {
        break missingId;
      }

      id = R.id.rgLoginType;
      RadioGroup rgLoginType = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginType == null) {
        break missingId;
      }

      id = R.id.tv_app_name_getcode;
      AppCompatTextView tvAppNameGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameGetcode == null) {
        break missingId;
      }

      id = R.id.tvBtnStr;
      AppCompatTextView tvBtnStr = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnStr == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvHints;
      TextView tvHints = ViewBindings.findChildViewById(rootView, id);
      if (tvHints == null) {
        break missingId;
      }

      id = R.id.tv_slogan_getcode;
      AppCompatTextView tvSloganGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSloganGetcode == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // rootView and loginRoot receive the same root, so getRoot() and loginRoot refer to one
      // view.
      return new LoginBinding((ConstraintLayout) rootView, cbRule, loginRoot, etPhoneNumber,
          ivIconGetcode, lineInput, llLoginBtn, llRule, loginLoading, rbAliyun, rbCode, rgLoginType,
          tvAppNameGetcode, tvBtnStr, tvCountryCode, tvHints, tvSloganGetcode, viewBar);
    }
    // Reached only through a break, so id holds the failing lookup rather than the last id in the
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
