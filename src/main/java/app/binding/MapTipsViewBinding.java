/*
 * Binds the map_tips_view layout, a LinearLayout root with a single message TextView. The inflate
 * overloads create the layout detached, optionally add it to a parent, and then hand the new root
 * to bind. bind finds the text view beneath the root and casts the root to LinearLayout.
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

public final class MapTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipsMsg;

  private MapTipsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTipsMsg) {
    this.rootView = rootView;
    this.tvTipsMsg = tvTipsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is requested, so the returned root is the layout's
    // own view; addView does the attaching.
    View root = inflater.inflate(R.layout.map_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTipsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_tips_msg;
      // The only required child; if it is absent, the exception below names tv_tips_msg.
      TextView tvTipsMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMsg == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of the wrong type throws a
      // ClassCastException rather than the missing-id error.
      return new MapTipsViewBinding((LinearLayout) rootView, tvTipsMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
