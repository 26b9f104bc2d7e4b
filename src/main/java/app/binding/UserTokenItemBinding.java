/*
 * Binds the user_token_item layout into a caller's ViewGroup instead of creating a standalone
 * root. inflateInto inflates the layout straight into parent and then binds against parent itself.
 * As a result, rootView and getRoot return the caller's container, not a view created by the
 * inflater. There is no inflate overload without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class UserTokenItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  @NonNull
  public final AppCompatTextView tvTabValue;

  private UserTokenItemBinding(@NonNull View rootView, @NonNull AppCompatTextView tvTabTitle,
      @NonNull AppCompatTextView tvTabValue) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.tvTabValue = tvTabValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTokenItemBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a null parent a clear "parent" failure before inflate and bind
    // touch it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent. The
    // returned view is not kept, because bind searches parent for the two text views.
    inflater.inflate(R.layout.user_token_item, parent);
    return bind(parent);
  }

  @NonNull
  public static UserTokenItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tab_title;
      AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_value;
      AppCompatTextView tvTabValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTabValue == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a container of any ViewGroup type is
      // accepted.
      return new UserTokenItemBinding(rootView, tvTabTitle, tvTabValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
