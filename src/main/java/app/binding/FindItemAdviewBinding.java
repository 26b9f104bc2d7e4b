/*
 * Holds the four child views of the find_item_adview layout after that layout has been inflated
 * straight into a container the caller supplies. inflate adds the layout's views to that container
 * and then passes the container itself to bind, so the container becomes the root. bind then looks
 * up each child by id beneath that root and stops at the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.tbsweb.X5WebView;

import java.util.Objects;

public final class FindItemAdviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar adLoading;

  @NonNull
  public final FrameLayout flAdview;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final X5WebView webPixel;

  private FindItemAdviewBinding(@NonNull View rootView, @NonNull ProgressBar adLoading,
      @NonNull FrameLayout flAdview, @NonNull AppCompatTextView tvMore,
      @NonNull X5WebView webPixel) {
    this.rootView = rootView;
    this.adLoading = adLoading;
    this.flAdview = flAdview;
    this.tvMore = tvMore;
    this.webPixel = webPixel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated; there is no
    // parentless overload, since the layout's views must be added to an existing container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.find_item_adview, parent);
    // Binds the parent rather than a new root, so the lookups below search the caller's container
    // and may also match views that were already in it.
    return bind(parent);
  }

  @NonNull
  public static FindItemAdviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ad_loading;
      ProgressBar adLoading = ViewBindings.findChildViewById(rootView, id);
      if (adLoading == null) {
        break missingId;
      }

      id = R.id.flAdview;
      FrameLayout flAdview = ViewBindings.findChildViewById(rootView, id);
      if (flAdview == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.webPixel;
      X5WebView webPixel = ViewBindings.findChildViewById(rootView, id);
      if (webPixel == null) {
        break missingId;
      }

      return new FindItemAdviewBinding(rootView, adLoading, flAdview, tvMore, webPixel);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
