/*
 * Binds the fragment_worktype layout, a LinearLayout root holding three SwitchButtons and one text
 * view, to typed fields. inflate builds the tree and calls bind. bind looks up switch_ad,
 * switch_media, switch_web and tv_outdoor_text_worktype in that order and throws naming the first
 * id it cannot find. The private constructor is called only from bind, so every field is set
 * whenever a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.SwitchButton;

public final class WorktypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the layout id switch_ad. The snake_case ids in bind, not these field names, are
   * what must match the layout.
   */
  @NonNull
  public final SwitchButton switchAd;

  @NonNull
  public final SwitchButton switchMedia;

  @NonNull
  public final SwitchButton switchWeb;

  @NonNull
  public final AppCompatTextView tvOutdoorTextWorktype;

  /**
   * Receives views already checked by bind, so it performs no checks of its own.
   */
  private WorktypeFragmentBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton switchAd,
      @NonNull SwitchButton switchMedia, @NonNull SwitchButton switchWeb,
      @NonNull AppCompatTextView tvOutdoorTextWorktype) {
    this.rootView = rootView;
    this.switchAd = switchAd;
    this.switchMedia = switchMedia;
    this.switchWeb = switchWeb;
    this.tvOutdoorTextWorktype = tvOutdoorTextWorktype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorktypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorktypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the LinearLayout itself reaches bind. When attachToParent is true,
    // addView needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_worktype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorktypeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookup order decides the reported id. If switch_media and switch_web are both missing,
      // the message names switch_media.
      id = R.id.switch_ad;
      SwitchButton switchAd = ViewBindings.findChildViewById(rootView, id);
      if (switchAd == null) {
        break missingId;
      }

      id = R.id.switch_media;
      SwitchButton switchMedia = ViewBindings.findChildViewById(rootView, id);
      if (switchMedia == null) {
        break missingId;
      }

      id = R.id.switch_web;
      SwitchButton switchWeb = ViewBindings.findChildViewById(rootView, id);
      if (switchWeb == null) {
        break missingId;
      }

      id = R.id.tv_outdoor_text_worktype;
      AppCompatTextView tvOutdoorTextWorktype = ViewBindings.findChildViewById(rootView, id);
      if (tvOutdoorTextWorktype == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups pass, so a wrong root type throws
      // ClassCastException rather than a missing-view error.
      return new WorktypeFragmentBinding((LinearLayout) rootView, switchAd, switchMedia, switchWeb,
          tvOutdoorTextWorktype);
    }
    // Example: with switch_web absent, id holds R.id.switch_web when the block exits, and the
    // message ends with ":id/switch_web".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
