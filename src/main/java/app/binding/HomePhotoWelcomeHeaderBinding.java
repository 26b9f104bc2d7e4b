/*
 * Wraps the home_photo_welcome_header layout, whose root is itself a single TextView. No child
 * lookup happens: bind casts the root and exposes it both through getRoot and as the text field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;

public final class HomePhotoWelcomeHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private HomePhotoWelcomeHeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotoWelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePhotoWelcomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets it supply layout params without attaching;
    // addView attaches afterwards, and only when requested.
    View root = inflater.inflate(R.layout.home_photo_welcome_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePhotoWelcomeHeaderBinding bind(@NonNull View rootView) {
    // The null check is explicit because this bind has no ID lookup that would otherwise fail on a
    // null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and the root are the same object, so changes made through either act on the one
    // TextView; a root that is not a TextView fails this cast.
    TextView text = (TextView) rootView;

    return new HomePhotoWelcomeHeaderBinding((TextView) rootView, text);
  }
}
