/*
 * Binds the war_icon_item layout, a LinearLayout root with a TextView and an ImageView. inflate
 * builds the views and hands the root to bind. bind requires rewardDesc and then taskIcon, and
 * throws with the name of the first one missing. Only bind creates instances, so both fields are
 * set whenever a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class WarIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardDesc;

  @NonNull
  public final ImageView taskIcon;

  private WarIconItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rewardDesc,
      @NonNull ImageView taskIcon) {
    this.rootView = rootView;
    this.rewardDesc = rewardDesc;
    this.taskIcon = taskIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the LinearLayout itself. attachToParent true adds it
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.war_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarIconItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.rewardDesc;
      // Searched before taskIcon, so when both are missing the error names rewardDesc.
      TextView rewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found. A different root type
      // throws ClassCastException.
      return new WarIconItemBinding((LinearLayout) rootView, rewardDesc, taskIcon);
    }
    // Example: with taskIcon absent, id holds R.id.taskIcon, and the message ends with its name,
    // such as ":id/taskIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
