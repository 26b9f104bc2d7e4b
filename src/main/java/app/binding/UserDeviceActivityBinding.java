/*
 * Wraps a layout whose only bound view is its root, a BaseLoadmoreView. bind makes no id lookups
 * at all: it rejects a null root, casts it, and stores it both as the root and as loadMoreView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreView;

/**
 * View binding for the {@code user_device_activity} layout; the root view is also the
 * load-more view.
 */
public final class UserDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final BaseLoadmoreView rootView;

  @NonNull
  public final BaseLoadmoreView loadMoreView;

  private UserDeviceActivityBinding(@NonNull BaseLoadmoreView rootView,
      @NonNull BaseLoadmoreView loadMoreView) {
    this.rootView = rootView;
    this.loadMoreView = loadMoreView;
  }

  @Override
  @NonNull
  public BaseLoadmoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.user_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDeviceActivityBinding bind(@NonNull View rootView) {
    // This is the only failure bind reports itself; with no children to find, there is no
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    BaseLoadmoreView loadMoreView = (BaseLoadmoreView) rootView;

    return new UserDeviceActivityBinding((BaseLoadmoreView) rootView, loadMoreView);
  }
}
