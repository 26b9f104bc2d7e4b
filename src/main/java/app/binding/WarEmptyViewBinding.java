/*
 * Binds a LinearLayout root with two required TextViews, groupNullmsg and tvInvite. inflate builds
 * R.layout.war_empty_view and delegates to bind. bind looks up both views and either returns a
 * complete binding or throws naming the missing id.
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

public final class WarEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupNullmsg;

  @NonNull
  public final TextView tvInvite;

  private WarEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView groupNullmsg,
      @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.groupNullmsg = groupNullmsg;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView does so only when asked. That requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.war_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // groupNullmsg is looked up before tvInvite. If both are missing, the message names
    // groupNullmsg and tvInvite is never checked.
    missingId: {
      id = R.id.groupNullmsg;
      // The lookup is cast when assigned, so a non-TextView under this id throws
      // ClassCastException.
      TextView groupNullmsg = ViewBindings.findChildViewById(rootView, id);
      if (groupNullmsg == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a LinearLayout throws ClassCastException only
      // after both children are found.
      return new WarEmptyViewBinding((LinearLayout) rootView, groupNullmsg, tvInvite);
    }
    // Resolves the numeric id to its resource name, so the error shows a name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
