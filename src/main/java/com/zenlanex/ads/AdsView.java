/*
 * Custom FrameLayout showing one image ad. Construction binds the child views and, when XML
 * attributes are present, sets up tracking and posts fetchAd, which requests the ad in the
 * background and on the main thread either hides the view or stores the AdInfo and calls
 * loadAdImage. That method loads the bitmap with Glide, sizes the ad body and reports an
 * impression. Both close actions store showad=false in AdsConfig, which later constructions read
 * to stay hidden.
 */
package com.zenlanex.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdsView extends FrameLayout {

  public databinding.AdPopWindowBinding popupBinding;
  /**
   * Stays null when initView returns early because ads are off, so fetchAd must not run then.
   */
  public databinding.AdsViewBinding binding;
  public AdClickListener clickCallback;
  /**
   * Null until the tags label is first tapped; CloseClickListener checks for that.
   */
  public PopupWindow popupWindow;
  /**
   * Null until fetchAd receives a valid ad; loadAdImage and reportImpression depend on it.
   */
  public AdInfo adInfo;

  public AdsView(@NonNull Context context) {
    super(context);
    initView(context, null);
  }

  public AdsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public AdsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  /**
   * Rounds to a whole pixel before widening back to float: 20 dp at density 2.75 gives 55.5,
   * truncated to 55.
   */
  public float dpToPx(int dp) {
    float density = getResources().getDisplayMetrics().density;
    return (int) (dp * density + 0.5f);
  }

  public int pxToDp(float px) {
    float density = getResources().getDisplayMetrics().density;
    return (int) (px / density + 0.5f);
  }

  /**
   * Persists the off flag before hiding, so AdsView instances built later stay gone too.
   */
  private void hideAd(View view) {
    AdsConfig.getInstance().setShowAd(false);
    this.setVisibility(View.GONE);
  }

  /**
   * Passes the impression URL and image view to the tracking library with a callback that ignores
   * the result; view.adInfo must be non-null.
   */
  public static void reportImpression(AdsView view) {
    cn.com.mma.mobile.tracking.api.Countly.sharedInstance().onExpose(view.adInfo.getImpUrl(), view.binding.adImage, 1, new EmptyImpressionCallback(view));
  }

  private void showPopupWindow(View view) {

    // Width scales with density (60 dp, so 180 px at density 3) while height is a fixed 180 px.
    int width = (int) (getContext().getResources().getDisplayMetrics().density * 60.0F + 0.5);
    int height = 180;

    View popupView = LayoutInflater.from(getContext()).inflate(R.layout.ad_pop_window, null, false);

    /* get the binding of popupView */
    int missingId = R.id.arrow_ic;
    // Each lookup sets missingId first, so if any child is absent control falls through to the
    // throw, naming the first missing id.
    FrameLayout arrowIc = (FrameLayout) ViewBindings.findChildViewById(popupView, missingId);
    if (arrowIc != null) {
      missingId = R.id.tv_ad_close;
      TextView tvAdClose = (TextView) ViewBindings.findChildViewById(popupView, missingId);
      if (tvAdClose != null) {
        popupBinding = new databinding.AdPopWindowBinding((RelativeLayout) popupView, arrowIc, tvAdClose);
        // The true argument makes the popup focusable; with outside touch enabled, a tap outside
        // dismisses it.
        popupWindow = new PopupWindow(popupBinding.rootView, width, height, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));


        /* add the click listener */
        popupBinding.tvAdClose.setOnClickListener(new CloseClickListener(this));

        // Each tap inflates and shows a new popup and replaces popupWindow.
        popupWindow.showAsDropDown(binding.tvAdTags);
        return;
      }
    }
    String resourceName = popupView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private void handleAdClick(View view) {
    if (clickCallback != null) {
      clickCallback.onAdClicked(adInfo);
    }
  }

  /**
   * Must run on the main thread after adInfo is set, as fetchAd does; the click listener is
   * attached even when there is no image.
   */
  public final void loadAdImage() {
    binding.adImage.setOnClickListener((view) -> {
      this.handleAdClick(view);
    });
    // An empty or null URL only hides the spinner, leaving the ad body at its layout size.
    if (!TextUtils.isEmpty(adInfo.getImageUrl())) {
      if(getContext()==null)return;

      try {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();


        com.bumptech.glide.Glide.with(this)
          .setDefaultRequestOptions(options)
          .asBitmap()
          .load(adInfo.getImageUrl())
          .addListener(new com.bumptech.glide.request.RequestListener() {
            // Both callbacks return true, telling Glide the result was handled, so the bitmap is
            // set on the ImageView by hand; an impression is reported on failure as well.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
              reportImpression(AdsView.this);
              binding.adLoading.setVisibility(View.GONE);
              return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
              Bitmap bitmap = (Bitmap) resource;
              float w = bitmap.getWidth();
              float h = bitmap.getHeight();
              // Fits the image to the view width minus 20 dp keeping its aspect ratio: a 600x300
              // bitmap in a view 1080 px wide at density 3 gives maxSize 1020, so the body becomes
              // 1020 by 510.
              float maxSize = getMeasuredWidth() - dpToPx(20);
              FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.adsBody.getLayoutParams();
              layoutParams.height = (int) (h / w * maxSize);
              layoutParams.width = (int) maxSize;
              binding.adsBody.setLayoutParams(layoutParams);
              binding.adImage.setImageBitmap(bitmap);
              reportImpression(AdsView.this);
              binding.adLoading.setVisibility(View.GONE);
              return true;
            }
          }).into(binding.adImage);
      } catch (Throwable e) {
        // Failures while starting the request are only logged, and the spinner stays visible.
        e.printStackTrace();
      }
    } else {
      binding.adLoading.setVisibility(View.GONE);
    }

  }

  /**
   * Runs from every constructor and uses the same fall-through lookup as showPopupWindow. Requires
   * AdsConfig.init to have run, and context must be an AppCompatActivity or the cast below throws.
   */
  @SuppressLint("Recycle")
  public final void initView(Context context, AttributeSet attrs) {
    if (AdsConfig.getInstance().isShowAd()) {
      this.setVisibility(View.VISIBLE);
    } else {
      this.setVisibility(View.GONE);
      return;
    }

    AppCompatActivity activity = (AppCompatActivity) context;

    LayoutInflater.from(getContext()).inflate(R.layout.ads_view, this);

    /* get binding */
    int missingId = R.id.ad_image;
    ImageView adImage = (ImageView) ViewBindings.findChildViewById(this, missingId);
    if (adImage != null) {
      missingId = R.id.ad_loading;
      ProgressBar adLoading = (ProgressBar) ViewBindings.findChildViewById(this, missingId);
      if (adLoading != null) {
        missingId = R.id.ads_body;
        FrameLayout adsBody = (FrameLayout) ViewBindings.findChildViewById(this, missingId);
        if (adsBody != null) {
          missingId = R.id.tvAdClose;
          TextView tvAdClose = (TextView) ViewBindings.findChildViewById(this, missingId);
          if (tvAdClose != null) {
            missingId = R.id.tvAdTags;
            TextView tvAdTags = (TextView) ViewBindings.findChildViewById(this, missingId);
            if (tvAdTags != null) {
              binding = new databinding.AdsViewBinding(this, adImage, adLoading, adsBody, tvAdClose, tvAdTags);

              /* add click listener */
              tvAdClose.setOnClickListener(AdsView.this::hideAd);
              binding.tvAdTags.setOnClickListener(AdsView.this::showPopupWindow);

              // Without XML attributes nothing sets the app id or fetches unless fetchAd is called
              // directly.
              if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdsView);
                String appId = typedArray.getString(R.styleable.AdsView_ad_appid);
                String adConfig = typedArray.getString(R.styleable.AdsView_ad_config);
                AdsConfig.getInstance().initTracking(activity,adConfig);

                // The app id must be stored before fetchAd builds the URL; post runs fetchAd later
                // on the main thread, after construction finishes.
                AdsConfig.getInstance().setAppId(appId);
                // load ads
                binding.adImage.post(this::fetchAd);
              }
              return;
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The URL is base + "/api/ads/r/" + app id, so base "B" and id "7" give "B/api/ads/r/7". The
   * blocking call runs on the single-thread scheduler and results are handled on the main thread,
   * where views may be touched.
   */
  @SuppressLint("CheckResult")
  public void fetchAd() {
    // Shows the view again even if an earlier invalid response hid it.
    this.setVisibility(VISIBLE);
    binding.adLoading.setVisibility(VISIBLE);
    AdRequest.requestAd(AdsConfig.getInstance().getAdConfig() + "/api/ads/r/" + AdsConfig.getInstance().getAppId())
      .subscribeOn(Schedulers.single())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<AdInfo>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(AdInfo ad) {
          // An invalid ad, including HTTP or IO failures folded in by AdRequest, hides the whole
          // view.
          if (ad.isValid()) {
            adInfo = ad;
            loadAdImage();
          } else {
            binding.adLoading.setVisibility(GONE);
            AdsView.this.setVisibility(GONE);
          }
        }

        @Override
        public void onError(Throwable e) {
          // Exceptions other than IOException, such as bad JSON, end here and hide the view the
          // same way.
          binding.adLoading.setVisibility(GONE);
          AdsView.this.setVisibility(GONE);
        }

        @Override
        public void onComplete() {

        }
      });

  }

  /**
   * Read at click time, so it may be set before or after the ad loads.
   */
  public void setClickCallback(AdClickListener clickCallback) {
    this.clickCallback = clickCallback;
  }

}
