/*
 * Holds typed references to eighteen image, relative-layout and text children of the
 * fragment_aboutus layout, with a LinearLayout as root. Both inflate overloads create the tree and
 * pass its root to bind. bind checks each id in a fixed order and builds the instance only when
 * every child exists. The first absent id stops the search and is reported through an exception.
 * The object stores the references and adds no behaviour of its own.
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

public final class FragmentAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconAboutus;

  @NonNull
  public final ImageView ivProtocolForwardAboutus;

  @NonNull
  public final ImageView ivProvacy;

  @NonNull
  public final RelativeLayout rlContactAboutus;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlProctice;

  @NonNull
  public final RelativeLayout rlVersionAboutus;

  @NonNull
  public final RelativeLayout rlengin;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCheckversion;

  @NonNull
  public final TextView tvContactAboutus;

  @NonNull
  public final TextView tvContactTextAboutus;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvProtocolTextAboutus;

  @NonNull
  public final TextView tvProvacy;

  @NonNull
  public final TextView tvUploadLogger;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTextAboutus;

  /**
   * All nineteen arguments are positional and many share a type, so swapping two TextView
   * arguments still compiles but binds fields to the wrong views; the order must stay the same as
   * in bind's call.
   */
  private FragmentAboutusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconAboutus,
      @NonNull ImageView ivProtocolForwardAboutus, @NonNull ImageView ivProvacy,
      @NonNull RelativeLayout rlContactAboutus, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlProctice, @NonNull RelativeLayout rlVersionAboutus,
      @NonNull RelativeLayout rlengin, @NonNull TextView tvAppName,
      @NonNull TextView tvCheckversion, @NonNull TextView tvContactAboutus,
      @NonNull TextView tvContactTextAboutus, @NonNull TextView tvCopyright,
      @NonNull TextView tvProtocolTextAboutus, @NonNull TextView tvProvacy,
      @NonNull TextView tvUploadLogger, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionTextAboutus) {
    this.rootView = rootView;
    this.ivIconAboutus = ivIconAboutus;
    this.ivProtocolForwardAboutus = ivProtocolForwardAboutus;
    this.ivProvacy = ivProvacy;
    this.rlContactAboutus = rlContactAboutus;
    this.rlPrivacy = rlPrivacy;
    this.rlProctice = rlProctice;
    this.rlVersionAboutus = rlVersionAboutus;
    this.rlengin = rlengin;
    this.tvAppName = tvAppName;
    this.tvCheckversion = tvCheckversion;
    this.tvContactAboutus = tvContactAboutus;
    this.tvContactTextAboutus = tvContactTextAboutus;
    this.tvCopyright = tvCopyright;
    this.tvProtocolTextAboutus = tvProtocolTextAboutus;
    this.tvProvacy = tvProvacy;
    this.tvUploadLogger = tvUploadLogger;
    this.tvVersion = tvVersion;
    this.tvVersionTextAboutus = tvVersionTextAboutus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lets the root get layout params
    // that suit that container.
    View root = inflater.inflate(R.layout.fragment_aboutus, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before binding, so when asked for, the returned
      // binding's root is already the parent's newest child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutusBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // With eighteen lookups in a row, the first absent id ends the search; if both rlengin and
    // tvVersion were absent, only rlengin is reported, because it is looked up earlier.
    missingId: {
      id = R.id.iv_icon_aboutus;
      ImageView ivIconAboutus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAboutus == null) {
        break missingId;
      }

      id = R.id.iv_protocol_forward_aboutus;
      ImageView ivProtocolForwardAboutus = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolForwardAboutus == null) {
        break missingId;
      }

      // The ids mix snake_case, such as iv_icon_aboutus, and camelCase, such as ivProvacy; each
      // must match the layout exactly or this lookup fails.
      id = R.id.ivProvacy;
      ImageView ivProvacy = ViewBindings.findChildViewById(rootView, id);
      if (ivProvacy == null) {
        break missingId;
      }

      id = R.id.rl_contact_aboutus;
      RelativeLayout rlContactAboutus = ViewBindings.findChildViewById(rootView, id);
      if (rlContactAboutus == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlProctice;
      RelativeLayout rlProctice = ViewBindings.findChildViewById(rootView, id);
      if (rlProctice == null) {
        break missingId;
      }

      id = R.id.rl_version_aboutus;
      RelativeLayout rlVersionAboutus = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionAboutus == null) {
        break missingId;
      }

      // Lookups follow the ASCII order of the field names, so rlVersionAboutus, with its uppercase
      // V, is checked before rlengin.
      id = R.id.rlengin;
      RelativeLayout rlengin = ViewBindings.findChildViewById(rootView, id);
      if (rlengin == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCheckversion;
      TextView tvCheckversion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckversion == null) {
        break missingId;
      }

      id = R.id.tv_contact_aboutus;
      TextView tvContactAboutus = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAboutus == null) {
        break missingId;
      }

      id = R.id.tv_contact_text_aboutus;
      TextView tvContactTextAboutus = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTextAboutus == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_protocol_text_aboutus;
      TextView tvProtocolTextAboutus = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolTextAboutus == null) {
        break missingId;
      }

      id = R.id.tvProvacy;
      TextView tvProvacy = ViewBindings.findChildViewById(rootView, id);
      if (tvProvacy == null) {
        break missingId;
      }

      id = R.id.tvUploadLogger;
      TextView tvUploadLogger = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLogger == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_text_aboutus;
      TextView tvVersionTextAboutus = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTextAboutus == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eighteen children are found, so a root of
      // another type fails with ClassCastException, not the missing-id message.
      return new FragmentAboutusBinding((LinearLayout) rootView, ivIconAboutus,
          ivProtocolForwardAboutus, ivProvacy, rlContactAboutus, rlPrivacy, rlProctice,
          rlVersionAboutus, rlengin, tvAppName, tvCheckversion, tvContactAboutus,
          tvContactTextAboutus, tvCopyright, tvProtocolTextAboutus, tvProvacy, tvUploadLogger,
          tvVersion, tvVersionTextAboutus);
    }
    // The reported name has the package:type/entry form, such as
    // com.daldelix.littlebee:id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so the caller's bind or inflate fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
