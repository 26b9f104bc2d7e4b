package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the ads module's ads_view layout, which AdsView inflates into itself and binds
 * by hand.
 */
public final class AdsViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ProgressBar adLoading;

  @NonNull
  public final FrameLayout adsBody;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvAdTags;

  public AdsViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage,
      @NonNull ProgressBar adLoading, @NonNull FrameLayout adsBody, @NonNull TextView tvAdClose,
      @NonNull TextView tvAdTags) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adLoading = adLoading;
    this.adsBody = adsBody;
    this.tvAdClose = tvAdClose;
    this.tvAdTags = tvAdTags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
