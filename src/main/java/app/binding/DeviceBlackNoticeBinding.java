/*
 * Wraps the inflated device_black_notice layout and exposes its FrameLayout root and two TextViews
 * as typed fields. Either inflate overload reads the layout and passes the new root to bind. bind
 * looks up each child by ID in turn, then builds the instance, or throws naming the first ID it
 * could not find.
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

public final class DeviceBlackNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blackMsg;

  @NonNull
  public final TextView deviceClose;

  private DeviceBlackNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView blackMsg,
      @NonNull TextView deviceClose) {
    this.rootView = rootView;
    this.blackMsg = blackMsg;
    this.deviceClose = deviceClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBlackNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBlackNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies layout params. Attaching happens
    // afterwards through addView, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_black_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBlackNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump out with id still holding the ID being
    // searched. The lines after the block turn that ID into its resource name for the error
    // message.
    missingId: {
      id = R.id.tv_black_msg;
      TextView tvBlackMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackMsg == null) {
        break missingId;
      }

      id = R.id.tvDeviceClose;
      TextView tvDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceClose == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root raises
      // ClassCastException here even though both children were found.
      return new DeviceBlackNoticeBinding((FrameLayout) rootView, tvBlackMsg, tvDeviceClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
