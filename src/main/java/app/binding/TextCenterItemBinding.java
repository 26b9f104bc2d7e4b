/*
 * Binds text_center_item, a LinearLayout root holding two TextViews found under tv_ids and
 * tv_text. bind looks them up in that order and throws when either is absent. The inflate
 * overloads create the layout and pass its root to bind.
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

public final class TextCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose ID is tv_ids.
   */
  @NonNull
  public final TextView ids;

  @NonNull
  public final TextView text;

  private TextCenterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ids,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.ids = ids;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.text_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextCenterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // tv_ids is tried first, so if both views are missing, its ID is the one named in the
      // exception.
      id = R.id.tv_ids;
      TextView ids = ViewBindings.findChildViewById(rootView, id);
      if (ids == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TextCenterItemBinding((LinearLayout) rootView, ids, text);
    }
    // If tv_ids is found but tv_text is not, id holds R.id.tv_text, and its full resource name is
    // put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
