/*
 * Binds the find_list_ad_view layout, a FrameLayout root holding an AdsView found by id; the root
 * itself is also exposed as container. Inflation always routes through bind, which throws a
 * NullPointerException naming ad_view when that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlanex.ads.AdsView;
import com.daldelix.littlebee.R;

public final class FindListAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdsView adView;

  @NonNull
  public final FrameLayout container;

  private FindListAdViewBinding(@NonNull FrameLayout rootView, @NonNull AdsView adView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.adView = adView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindListAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindListAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only when attachToParent is true, and in that case the caller
    // must pass a non-null parent.
    View root = inflater.inflate(R.layout.find_list_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindListAdViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ad_view;
      AdsView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // container is the root cast to FrameLayout rather than a looked-up child, so it and
      // getRoot() are the same view.
      FrameLayout container = (FrameLayout) rootView;

      // Reached only when ad_view was found; the cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      return new FindListAdViewBinding((FrameLayout) rootView, adView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
