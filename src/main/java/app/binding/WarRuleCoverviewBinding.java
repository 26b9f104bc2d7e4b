/*
 * Binds the rule cover view layout, rooted at a ConstraintLayout, to two text views and a plain
 * view. inflate creates the layout detached, attaches it when asked, and calls bind, which looks
 * up the three children in order and throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class WarRuleCoverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descTopText;

  @NonNull
  public final TextView heightText;

  /**
   * Held as a plain View, so any widget placed at the viewTiles id satisfies the lookup.
   */
  @NonNull
  public final View tilesView;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private WarRuleCoverviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView descTopText, @NonNull TextView heightText, @NonNull View tilesView) {
    this.rootLayout = rootLayout;
    this.descTopText = descTopText;
    this.heightText = heightText;
    this.tilesView = tilesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WarRuleCoverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static WarRuleCoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves the decision to attach entirely to the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.war_rule_coverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvDescTop, tvHeight and viewTiles in that order, and stops at the first id that has no
   * matching view.
   */
  @NonNull
  public static WarRuleCoverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDescTop;
      TextView descTopText = ViewBindings.findChildViewById(rootView, id);
      if (descTopText == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.viewTiles;
      View tilesView = ViewBindings.findChildViewById(rootView, id);
      if (tilesView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws even when all three
      // children exist.
      return new WarRuleCoverviewBinding((ConstraintLayout) rootView, descTopText, heightText,
          tilesView);
    }
    // For example, a layout missing only viewTiles gets through the two text lookups and then
    // reports that id's resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
