/*
 * Binds the settings screen layout, a RelativeLayout root, to 23 typed child views. Five rows are
 * each exposed as a RelativeLayout container with a forward ImageView and a label TextView, and
 * the account-cancel row is exposed only as its container. The rest are a body LinearLayout, a
 * logout text, version and ICP texts, a BeeToolBar and a toolbar view. inflate builds the view
 * tree and passes its root to bind, which resolves every child by id and either constructs the
 * binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.BeeToolBar;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView aboutUsForwardIcon;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final RelativeLayout aboutUsSetting;

  /**
   * Only the container is bound for the account-cancel row; unlike the other rows, it has no icon
   * or label field.
   */
  @NonNull
  public final RelativeLayout accountCancelSetting;

  @NonNull
  public final RelativeLayout clearCacheSetting;

  @NonNull
  public final ImageView clearCacheForwardIcon;

  /**
   * A separate TextView from clearCacheText in the same row, found under its own id,
   * tv_clearcache_size_setting.
   */
  @NonNull
  public final TextView clearCacheSize;

  @NonNull
  public final TextView clearCacheText;

  @NonNull
  public final RelativeLayout feedbackSetting;

  @NonNull
  public final ImageView feedbackForwardIcon;

  @NonNull
  public final TextView feedbackText;

  /**
   * A single TextView, not a RelativeLayout row like the other setting entries.
   */
  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout ruleDescSetting;

  @NonNull
  public final ImageView ruleDescForwardIcon;

  @NonNull
  public final TextView ruleDescText;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final RelativeLayout workTypeSetting;

  @NonNull
  public final ImageView workTypeForwardIcon;

  @NonNull
  public final TextView workTypeText;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView textIcp;

  /**
   * Typed BeeToolBar, so the view under id titlebar must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BeeToolBar titleBar;

  /**
   * Typed as plain View, so any view type under id toolbar is accepted; it is a different view
   * from titleBar.
   */
  @NonNull
  public final View toolbar;

  /**
   * Instances come only from bind, which passes views it has already checked for null, so every
   * field is non-null. The parameter order here differs from the lookup order in bind. Adding a
   * view means updating the field, the parameter, the assignment and the call at the end of bind
   * together.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout root, @NonNull ImageView aboutUsForwardIcon,
      @NonNull TextView aboutUsText, @NonNull RelativeLayout aboutUsSetting,
      @NonNull RelativeLayout accountCancelSetting, @NonNull RelativeLayout clearCacheSetting,
      @NonNull ImageView clearCacheForwardIcon, @NonNull TextView clearCacheSize,
      @NonNull TextView clearCacheText, @NonNull RelativeLayout feedbackSetting,
      @NonNull ImageView feedbackForwardIcon, @NonNull TextView feedbackText,
      @NonNull TextView logout, @NonNull RelativeLayout ruleDescSetting,
      @NonNull ImageView ruleDescForwardIcon, @NonNull TextView ruleDescText,
      @NonNull LinearLayout body, @NonNull RelativeLayout workTypeSetting,
      @NonNull ImageView workTypeForwardIcon, @NonNull TextView workTypeText,
      @NonNull TextView version, @NonNull TextView textIcp, @NonNull BeeToolBar titleBar,
      @NonNull View toolbar) {
    this.root = root;
    this.aboutUsForwardIcon = aboutUsForwardIcon;
    this.aboutUsText = aboutUsText;
    this.aboutUsSetting = aboutUsSetting;
    this.accountCancelSetting = accountCancelSetting;
    this.clearCacheSetting = clearCacheSetting;
    this.clearCacheForwardIcon = clearCacheForwardIcon;
    this.clearCacheSize = clearCacheSize;
    this.clearCacheText = clearCacheText;
    this.feedbackSetting = feedbackSetting;
    this.feedbackForwardIcon = feedbackForwardIcon;
    this.feedbackText = feedbackText;
    this.logout = logout;
    this.ruleDescSetting = ruleDescSetting;
    this.ruleDescForwardIcon = ruleDescForwardIcon;
    this.ruleDescText = ruleDescText;
    this.body = body;
    this.workTypeSetting = workTypeSetting;
    this.workTypeForwardIcon = workTypeForwardIcon;
    this.workTypeText = workTypeText;
    this.version = version;
    this.textIcp = textIcp;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      // The lookups run in the order of their id names (iv_, rl_, s_, text_, titlebar, toolbar,
      // tv_), not in field order. Only the first missing view in this order is reported. For
      // example, if both iv_worktype_forward_setting and tv_logout_setting are absent, the message
      // names iv_worktype_forward_setting.
      id = R.id.iv_aboutus_forward_setting;
      ImageView aboutUsForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_clearcache_forward_setting;
      ImageView clearCacheForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_feedback_forward_setting;
      ImageView feedbackForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_ruledesc_forward_setting;
      ImageView ruleDescForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_worktype_forward_setting;
      ImageView workTypeForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (workTypeForwardIcon == null) {
        break missingId;
      }

      id = R.id.rl_aboutus_setting;
      RelativeLayout aboutUsSetting = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsSetting == null) {
        break missingId;
      }

      id = R.id.rl_account_cancel;
      RelativeLayout accountCancelSetting = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelSetting == null) {
        break missingId;
      }

      id = R.id.rl_clearcache_setting;
      RelativeLayout clearCacheSetting = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheSetting == null) {
        break missingId;
      }

      id = R.id.rl_feedback_setting;
      RelativeLayout feedbackSetting = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSetting == null) {
        break missingId;
      }

      id = R.id.rl_ruledesc_setting;
      RelativeLayout ruleDescSetting = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescSetting == null) {
        break missingId;
      }

      id = R.id.rl_worktype_setting;
      RelativeLayout workTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (workTypeSetting == null) {
        break missingId;
      }

      // The body is bound as a LinearLayout, so the view under s_ll_body must be one.
      id = R.id.s_ll_body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.text_icp;
      TextView textIcp = ViewBindings.findChildViewById(rootView, id);
      if (textIcp == null) {
        break missingId;
      }

      id = R.id.titlebar;
      BeeToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_aboutus_text_setting;
      TextView aboutUsText = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.tv_clearcache_size_setting;
      TextView clearCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_clearcache_text_setting;
      TextView clearCacheText = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheText == null) {
        break missingId;
      }

      id = R.id.tv_feedback_text_setting;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_logout_setting;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tv_ruledesc_text_setting;
      TextView ruleDescText = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescText == null) {
        break missingId;
      }

      id = R.id.tv_version_setting;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.tv_worktype_text_setting;
      TextView workTypeText = ViewBindings.findChildViewById(rootView, id);
      if (workTypeText == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentSettingBinding((RelativeLayout) rootView, aboutUsForwardIcon, aboutUsText,
          aboutUsSetting, accountCancelSetting, clearCacheSetting, clearCacheForwardIcon,
          clearCacheSize, clearCacheText, feedbackSetting, feedbackForwardIcon, feedbackText,
          logout, ruleDescSetting, ruleDescForwardIcon, ruleDescText, body, workTypeSetting,
          workTypeForwardIcon, workTypeText, version, textIcp, titleBar, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned and bound; attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so attaching
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
