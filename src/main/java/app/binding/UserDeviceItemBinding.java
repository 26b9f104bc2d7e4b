/*
 * Wraps the user_device_item layout: a RelativeLayout root with three AppCompatTextViews for a
 * device's date, location and name. bind finds them by ID in that order, stopping at the first one
 * missing and throwing with its name. Otherwise it builds the binding that inflate returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

public final class UserDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from their IDs: deviceDate comes from tvDate, deviceLocation from
   * tvLocation and deviceName from tvPhoneName.
   */
  @NonNull
  public final AppCompatTextView deviceDate;

  @NonNull
  public final AppCompatTextView deviceLocation;

  @NonNull
  public final AppCompatTextView deviceName;

  private UserDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView deviceDate, @NonNull AppCompatTextView deviceLocation,
      @NonNull AppCompatTextView deviceName) {
    this.rootView = rootView;
    this.deviceDate = deviceDate;
    this.deviceLocation = deviceLocation;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the ID being searched at each step so the exception after the block can name it.
      // For example, a layout without tvLocation throws after tvDate is found, naming tvLocation.
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhoneName;
      AppCompatTextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      // The arguments follow the constructor's date, location, name order. All three share one
      // type, so swapping two would bind the wrong text view without any compile error.
      return new UserDeviceItemBinding((RelativeLayout) rootView, tvDate, tvLocation, tvPhoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
