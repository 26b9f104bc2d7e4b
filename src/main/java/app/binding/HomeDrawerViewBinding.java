/*
 * Binds the home drawer layout, whose views are inflated straight into a caller-supplied parent,
 * to typed fields. inflate adds the layout's views to that parent and then passes the parent to
 * bind, so the parent itself becomes the binding's root. bind looks up seventeen child views by id
 * in a fixed order and fails with the resource name of the first one it cannot find. Because the
 * constructor is private, bind is the only way to build an instance, and every field is set only
 * after all lookups have succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

/**
 * Every public view field is final and non-null once construction finishes, so callers can use
 * them without null checks for the life of the binding.
 */
public final class HomeDrawerViewBinding implements ViewBinding {
  /**
   * Holds whatever view was handed to bind; when built through inflate this is the caller's
   * parent, not a view created by the layout, which is why its type is the plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final LinearLayout tokenLayout;

  @NonNull
  public final LinearLayout wifiLayout;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final TextView sendNumberText;

  @NonNull
  public final TextView tagsNumberText;

  @NonNull
  public final TextView tokenNumberText;

  @NonNull
  public final AppCompatTextView userIdText;

  @NonNull
  public final AppCompatTextView userLevelText;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final TextView wifiNumberText;

  @NonNull
  public final View verticalLine;

  /**
   * Stores the references without checking them; bind is its only caller and reaches this point
   * only after every lookup has returned a non-null view.
   */
  private HomeDrawerViewBinding(@NonNull View rootView, @NonNull ConstraintLayout tipLayout,
      @NonNull AppCompatImageView userImage, @NonNull LinearLayout tipsLayout,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout postLayout,
      @NonNull LinearLayout tokenLayout, @NonNull LinearLayout wifiLayout,
      @NonNull RecyclerView menuList, @NonNull TextView ipAddressText,
      @NonNull TextView sendNumberText, @NonNull TextView tagsNumberText,
      @NonNull TextView tokenNumberText, @NonNull AppCompatTextView userIdText,
      @NonNull AppCompatTextView userLevelText, @NonNull AppCompatTextView userNameText,
      @NonNull TextView wifiNumberText, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.userImage = userImage;
    this.tipsLayout = tipsLayout;
    this.topLayout = topLayout;
    this.postLayout = postLayout;
    this.tokenLayout = tokenLayout;
    this.wifiLayout = wifiLayout;
    this.menuList = menuList;
    this.ipAddressText = ipAddressText;
    this.sendNumberText = sendNumberText;
    this.tagsNumberText = tagsNumberText;
    this.tokenNumberText = tokenNumberText;
    this.userIdText = userIdText;
    this.userLevelText = userLevelText;
    this.userNameText = userNameText;
    this.wifiNumberText = wifiNumberText;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the view bind was given, so after inflate this is the same object the caller passed as
   * parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings there is no detached variant: the layout's views are attached to
   * parent at once, and the binding is then resolved against parent rather than against a newly
   * created root.
   */
  @NonNull
  public static HomeDrawerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because parent serves as both the attach target and the root searched by bind;
    // a null here fails with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Attaching during inflation is what lets the layout's views end up as children of parent,
    // where bind's lookups can find them.
    inflater.inflate(R.layout.home_drawer_view, parent);
    return bind(parent);
  }

  /**
   * Resolves the views in the same order as the constructor's parameters, so the id reported on
   * failure is always the first missing one in this sequence, even when several are absent.
   */
  @NonNull
  public static HomeDrawerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // below while id still holds the id that failed.
    missingId: {
      id = R.id.cortip;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.llpost;
      LinearLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.lltoken;
      LinearLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }

      id = R.id.llwifi;
      LinearLayout wifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView ipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressText == null) {
        break missingId;
      }

      id = R.id.tv_send_number;
      TextView sendNumberText = ViewBindings.findChildViewById(rootView, id);
      if (sendNumberText == null) {
        break missingId;
      }

      id = R.id.tv_tags_number;
      TextView tagsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tagsNumberText == null) {
        break missingId;
      }

      id = R.id.tv_token_number;
      TextView tokenNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tokenNumberText == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      AppCompatTextView userLevelText = ViewBindings.findChildViewById(rootView, id);
      if (userLevelText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_number;
      TextView wifiNumberText = ViewBindings.findChildViewById(rootView, id);
      if (wifiNumberText == null) {
        break missingId;
      }

      id = R.id.vlineF;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new HomeDrawerViewBinding(rootView, tipLayout, userImage, tipsLayout, topLayout,
          postLayout, tokenLayout, wifiLayout, menuList, ipAddressText, sendNumberText,
          tagsNumberText, tokenNumberText, userIdText, userLevelText, userNameText,
          wifiNumberText, verticalLine);
    }
    // Turns the numeric id into its full resource name. For example, if every lookup up to llwifi
    // succeeds and llwifi is absent, id is still R.id.llwifi at the break, and the message ends
    // with the package-qualified name of that id, of the form package:id/llwifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
