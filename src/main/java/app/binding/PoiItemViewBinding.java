/*
 * Inflates the poi_item_view layout and binds a marker image plus three text views for address,
 * description and distance. Both inflate overloads pass the new root to bind. bind checks each id
 * in turn and either returns a fully populated binding or throws a NullPointerException naming the
 * first missing view. The root is exposed as a ConstraintLayout through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class PoiItemViewBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind; if the layout's root is another type, bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  private PoiItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMarker,
      @NonNull TextView tvAddr, @NonNull TextView tvDesc, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.ivMarker = ivMarker;
    this.tvAddr = tvAddr;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no LayoutParams from a parent; the code that adds it must lay
    // it out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root pick up LayoutParams suited to parent without being
    // attached, so it can be added later by other code.
    View root = inflater.inflate(R.layout.poi_item_view, parent, false);
    // Attaching is done here only on request; a null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is ivMarker, tvAddr, tvDesc, tvDistance. If tvDesc and tvDistance are both
    // missing, the message names tvDesc.
    missingId: {
      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.tvAddr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the root cast happens last.
      return new PoiItemViewBinding((ConstraintLayout) rootView, ivMarker, tvAddr, tvDesc,
          tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
