/*
 * Binds the permission_check_holder layout by inflating it straight into a caller's container, so
 * that container becomes the binding's root. inflate adds the layout's views to parent and then
 * passes parent to bind. bind looks up three children by id and needs every one of them. No cast
 * is made, so bind accepts any View as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

import java.util.Objects;

public final class PermissionCheckHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView permissionDesc;

  /**
   * The image and text parameters are stored under the shorter field names statusIcon and
   * permissionDesc.
   */
  private PermissionCheckHolderBinding(@NonNull View rootView, @NonNull ImageView ivStatusIcon,
      @NonNull View line1, @NonNull TextView tvPermissionDesc) {
    this.rootView = rootView;
    this.statusIcon = ivStatusIcon;
    this.line1 = line1;
    this.permissionDesc = tvPermissionDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionCheckHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation starts.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the content to parent; its return
    // value is not kept, because bind searches parent directly.
    inflater.inflate(R.layout.permission_check_holder, parent);
    return bind(parent);
  }

  @NonNull
  public static PermissionCheckHolderBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      // getRoot therefore returns the container given to inflate, not a view from the layout
      // itself.
      return new PermissionCheckHolderBinding(rootView, ivStatusIcon, line1, tvPermissionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
