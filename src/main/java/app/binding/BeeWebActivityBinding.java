/*
 * Holds typed references to the views of the bee_web_activity layout: a FrameLayout root, a
 * ProgressBar and an X5WebView. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by id and builds the instance only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.tbsweb.X5WebView;

public final class BeeWebActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar barWeb;

  @NonNull
  public final X5WebView beeWeb;

  private BeeWebActivityBinding(@NonNull FrameLayout root, @NonNull ProgressBar barWeb,
      @NonNull X5WebView beeWeb) {
    this.root = root;
    this.barWeb = barWeb;
    this.beeWeb = beeWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BeeWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeeWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout params; attaching is left
    // to the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.bee_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeeWebActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bar_web;
      ProgressBar barWeb = ViewBindings.findChildViewById(rootView, id);
      if (barWeb == null) {
        break missingId;
      }

      id = R.id.bee_web;
      X5WebView beeWeb = ViewBindings.findChildViewById(rootView, id);
      if (beeWeb == null) {
        break missingId;
      }

      return new BeeWebActivityBinding((FrameLayout) rootView, barWeb, beeWeb);
    }
    // For example, if bar_web is found but bee_web is not, id still holds R.id.bee_web here, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
