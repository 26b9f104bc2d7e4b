/*
 * Binds an item layout with a LinearLayout root and three required TextViews: tvType, tvloc and
 * tvssid. inflate builds R.layout.sc_demo_item and passes the tree to bind. bind finds each view
 * by id and either returns a complete binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class ScDemoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvloc;

  @NonNull
  public final TextView tvssid;

  private ScDemoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType,
      @NonNull TextView tvloc, @NonNull TextView tvssid) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvloc = tvloc;
    this.tvssid = tvssid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScDemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScDemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToParent false still supplies layout params to the root, but the
    // view stays unattached. With true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.sc_demo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScDemoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Order is tvType, tvloc, tvssid. For example, if tvloc is missing, the message names tvloc
    // even when tvssid is also absent, because tvssid is never looked up.
    missingId: {
      id = R.id.tvType;
      // The generic lookup is cast when assigned, so a view under this id that is not a TextView
      // throws ClassCastException rather than breaking out.
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvloc;
      TextView tvloc = ViewBindings.findChildViewById(rootView, id);
      if (tvloc == null) {
        break missingId;
      }

      id = R.id.tvssid;
      TextView tvssid = ViewBindings.findChildViewById(rootView, id);
      if (tvssid == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root that is not a
      // LinearLayout fails with ClassCastException after the id checks pass.
      return new ScDemoItemBinding((LinearLayout) rootView, tvType, tvloc, tvssid);
    }
    // Converts the failing numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
