/*
 * Wraps a layout whose root is a BaseLoadmoreView with no required children. bind does no id
 * lookups, and the container field and getRoot both hold that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UserWifiReportBinding implements ViewBinding {
  @NonNull
  private final BaseLoadmoreView rootView;

  @NonNull
  public final BaseLoadmoreView container;

  private UserWifiReportBinding(@NonNull BaseLoadmoreView rootView,
      @NonNull BaseLoadmoreView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public BaseLoadmoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWifiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWifiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_wifi_report_fragment, parent, false);
    if (attachToParent) {
      // The root is added to parent only when asked, so parent may be null when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWifiReportBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path; a null rootView is the one failure reported,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    BaseLoadmoreView container = (BaseLoadmoreView) rootView;

    return new UserWifiReportBinding((BaseLoadmoreView) rootView, container);
  }
}
