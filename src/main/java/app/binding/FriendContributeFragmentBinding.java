/*
 * Wraps the friend_contribute_fragment layout, whose root view is itself the BaseLoadmoreView, so
 * bind performs no child lookup. bind casts the inflated root and stores that one object in both
 * rootView and loadmoreView.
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

public final class FriendContributeFragmentBinding implements ViewBinding {
  @NonNull
  private final BaseLoadmoreView rootView;

  @NonNull
  public final BaseLoadmoreView loadmoreView;

  private FriendContributeFragmentBinding(@NonNull BaseLoadmoreView rootView,
      @NonNull BaseLoadmoreView loadmoreView) {
    this.rootView = rootView;
    this.loadmoreView = loadmoreView;
  }

  @Override
  @NonNull
  public BaseLoadmoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendContributeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendContributeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friend_contribute_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendContributeFragmentBinding bind(@NonNull View rootView) {
    // This check exists because casting null succeeds in Java. Without it, a null root would pass
    // both casts and produce a binding holding nulls instead of failing here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadmoreView and rootView end up as the same object. A root of any other type makes this
    // cast throw ClassCastException.
    BaseLoadmoreView loadmoreView = (BaseLoadmoreView) rootView;

    return new FriendContributeFragmentBinding((BaseLoadmoreView) rootView, loadmoreView);
  }
}
