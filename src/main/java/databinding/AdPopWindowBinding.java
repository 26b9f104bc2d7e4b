package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the ads module's ad_pop_window layout (the close menu under the ad tag).
 */
public final class AdPopWindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout arrowIc;

  @NonNull
  public final TextView tvAdClose;

  public AdPopWindowBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout arrowIc,
      @NonNull TextView tvAdClose) {
    this.rootView = rootView;
    this.arrowIc = arrowIc;
    this.tvAdClose = tvAdClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
