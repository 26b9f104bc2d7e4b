/*
 * Binds the welcome_device_notice layout, a FrameLayout root with two TextViews found by id. Both
 * inflate overloads end in bind, which returns the binding when both views exist and otherwise
 * throws a NullPointerException naming the first id missing.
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

public final class WelcomeDeviceNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDeviceClose;

  /**
   * Filled from the id tvdeivce, not an id named tvDevice; a layout edit must keep that id for
   * this field to bind.
   */
  @NonNull
  public final TextView tvDevice;

  private WelcomeDeviceNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDeviceClose, @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.tvDeviceClose = tvDeviceClose;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeDeviceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeDeviceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_device_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeDeviceNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.tvDeviceClose;
      TextView tvDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceClose == null) {
        break missingId;
      }

      // tvDeviceClose and tvDevice share the TextView type, so pointing either lookup at the
      // other's id would compile and bind the wrong view.
      id = R.id.tvdeivce;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new WelcomeDeviceNoticeBinding((FrameLayout) rootView, tvDeviceClose, tvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
