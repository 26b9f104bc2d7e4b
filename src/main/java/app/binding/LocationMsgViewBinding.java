/*
 * Binds the location message layout, a FrameLayout root with one TextView. bind looks that view up
 * by id and throws a NullPointerException naming the id if it is absent. inflate creates the
 * layout and then binds its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
* 位置消息的view
*/
public final class LocationMsgViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView location;

  private LocationMsgViewBinding(@NonNull FrameLayout root, @NonNull TextView location) {
    this.root = root;
    this.location = location;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationMsgViewBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the exception below can name the missing resource.
    int id;
    missingId: {
      id = R.id.tvLocation;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new LocationMsgViewBinding((FrameLayout) rootView, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocationMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the returned binding wraps the
    // inflated view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.location_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
