/*
 * Lays out an image fitted inside this view, a centered progress indicator, and a
 * PointImageCoverView the same size as the image, placed on top of it. Loading a bitmap, from a
 * file via loadImageAsync or from a URL via loadImageUrl, is meant to end in setImageDrawable,
 * which computes the displayed size and requests layout. onLayout then centers the image and, for
 * sign photos, either places default handles or restores saved ones from locationInfo. The
 * location getters and the change check delegate to the cover view, and RectCallback receives the
 * image's rect after each layout that reaches the end of onLayout.
 */
package com.daldelix.littlebee.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.util.GlideImageLoader;

public class PointImageView extends ViewGroup {

    private static final String TAG = "PointImageView";

    private Rect layoutRect;
    private RectCallback rectCallback;
    public ImageView imageView;
    ProgressBar progressBar;

    private GlideImageLoader imageLoader;

    /**
     * Enables only the default-handle placement; restoring saved handles does not check it.
     */
    private boolean coverEnabled = false;
    /**
     * Saved handle JSON. When it is non-empty, onLayout restores it instead of placing default
     * handles.
     */
    public String locationInfo = "";

    /**
     * View size measured at the last setImageDrawable call, and the fitted image size that
     * results; the fitted size also serves as the cover's scales.
     */
    private float viewWidth, viewHeight;
    private float displayWidth, displayHeight;

    private String pendingUrl = "";

    public PointImageCoverView coverView;
    private String imageUrl;


    public PointImageView(@NonNull Context context) {
        super(context);
        initChildViews();
    }

    public PointImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //读取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointImageView);
        // Index 0 is the first attribute in the PointImageView styleable. The one-argument
        // constructor never reads it, so coverEnabled stays false there.
        coverEnabled = typedArray.getBoolean(0, false);
        typedArray.recycle();
        initChildViews();
    }


    private void initChildViews() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        coverView = new PointImageCoverView(getContext());
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress));
        // A 30dp square, matching the ±15dp box that onLayout gives the progress bar.
        LayoutParams params2 = new LayoutParams(DensityUtils.dp2px(30), DensityUtils.dp2px(30));
        progressBar.setVisibility(GONE);
        progressBar.setLayoutParams(params2);
        // Children are added as progress bar, image, cover, so the cover draws over the image.
        addView(progressBar);
        addView(imageView);
        addView(coverView);

    }

    private void loadImageFromCache(String url) {
        progressBar.setVisibility(VISIBLE);
        imageLoader.loadFile(url, imageView, ContextCompat.getDrawable(getContext(), R.drawable.default_image_icon),
                new ImageLoadListener(this));
    }

    /**
     * 异步加载图片
     */
    @SuppressLint("CheckResult")
    public void loadImageAsync(String url) {
        // The loader is fetched on the first load, not at construction.
        if (imageLoader == null) {
            imageLoader = GlideImageLoader.getInstance();
        }
        try {

            // Posting runs the load on the UI thread after the messages already queued, such as
            // pending layout work.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    loadImageFromCache(url);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * 加载本地图片，定位信息
     *
     * @param url
     * @param point
     */
    @SuppressLint("CheckResult")
    public void setImageWithLocation(String url, String point) {
        // Stores the JSON so that a later onLayout, run once the image size is known, restores the
        // handles.
        pendingUrl = url;
        locationInfo = point;
        loadImageAsync(url);
    }

    /**
     * 加载网络图片
     *
     * @param url
     * @param point
     */
    @SuppressLint("CheckResult")
    public void loadImageUrl(String url, final String point) {
        locationInfo = point;
        pendingUrl = "";
        imageUrl = url;
        if (imageLoader == null) {
            imageLoader = GlideImageLoader.getInstance();
        }

        try {
            progressBar.setVisibility(VISIBLE);
            // Both callbacks hide the progress bar and send the bitmap through setImageDrawable,
            // so the layout sizes are recomputed. Returning true tells Glide the listener has
            // handled the result.
            imageLoader.loadUrl(url, imageView, null, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    progressBar.setVisibility(GONE);
                    // On failure, the default icon is fitted and laid out the same way as a loaded
                    // image.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_image_icon);
                    setImageDrawable(bitmap);
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(GONE);
                    Log.e(TAG, "loadImageUrl");
                    setImageDrawable(resource);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }


    public void refreshImage() {
        this.requestLayout();
        imageView.invalidate();
        // Re-applies the current bitmap so the fit is recomputed from the current measured size.
        // This expects the drawable to be a BitmapDrawable.
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            setImageDrawable(bitmap);
        }
    }

    /**
     * 清理缓存
     */
    public void clearCache() {
        // Goes through GlideImageLoader.getInstance() rather than this view's imageLoader field,
        // so it works even if no image was ever loaded here.
        GlideImageLoader.getInstance().release();
    }

    /**
     * 判断定位信息是否修改
     *
     * @return
     */
    public boolean hasLocationChanged() {
        return coverView.isLocationChanged();
    }

    /**
     * 校验定位信息
     *
     * @return
     */
    public String getCheckLocation() {
        return coverView.getCheckLocation();
    }

    /**
     * 获取定位信息
     *
     * @return
     */
    public String getPointLocation() {
        return coverView.getAllLocation();
    }

    /**
     * 监听触摸动作
     *
     * @param callback
     */
    public void setOnItemCallback(ActionCallback<Boolean> callback) {
        coverView.setOnItemCallback(callback);
    }

    /**
     * 设置切割区域
     *
     * @param callback
     */
    public void setRectCallback(RectCallback callback) {
        rectCallback = callback;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Centers the fitted image. For example, a 1000x800 view with a 394.8x789.6 display gives
        // left 302.6, top 5.2, right 697.4 and bottom 794.8, truncated to int when applied.
        float minLeft = viewWidth / 2 - displayWidth / 2;
        float maxRight = minLeft + displayWidth;
        float minTop = viewHeight / 2 - displayHeight / 2;
        float maxBottom = minTop + displayHeight;

        // Half the view size, so the progress bar sits in the middle of the view rather than the
        // middle of the image.
        int width = (r - l) / 2;
        int height = (b - t) / 2;
        int px = DensityUtils.dp2px(15);
        progressBar.layout(width - px, height - px, width + px, height + px);
        imageView.layout((int) minLeft, (int) minTop, (int) maxRight, (int) maxBottom);

        if (!ZeroPadUtils.isNotEmpty(locationInfo)) {
            if (coverEnabled && AppCatch.isSignPhoto()) {
                // Once the user has moved a handle, later layouts return here and leave the
                // handles in place. This also skips the RectCallback below.
                if (coverView.isLocationChanged())
                    return;

                coverView.setVisibility(View.VISIBLE);
                Rect rect = new Rect();
                rect.left = (int) minLeft;
                rect.top = (int) minTop;
                rect.right = (int) maxRight;
                rect.bottom = (int) maxBottom;
                coverView.layout((int) minLeft, (int) minTop, (int) maxRight, (int) maxBottom);

                // The cover gets a rect in its own coordinates, starting at 0, so touch positions
                // inside it match the handle positions.
                rect.top = 0;
                rect.left = 0;
                rect.right = (int) (maxRight - minLeft);
                rect.bottom = (int) (maxBottom - minTop);
                // Passing the display size as the scales makes the saved values fractions of the
                // shown image.
                coverView.initPointPositions(rect, displayWidth, displayHeight);
            }

        } else {
            // Runs on every layout while locationInfo is set, and each run starts a new async
            // restore.
            if (AppCatch.isSignPhoto()) {
                coverView.setVisibility(View.VISIBLE);
                Rect rect = new Rect();
                rect.left = (int) minLeft;
                rect.top = (int) minTop;
                rect.right = (int) maxRight;
                rect.bottom = (int) maxBottom;
                // The elevation lifts the cover above the image in drawing order.
                coverView.setElevation(100);
                coverView.layout(rect.left, rect.top, rect.right, rect.bottom);
                rect.top = 0;
                rect.left = 0;
                // Unlike the default branch, the width and height come from the float display size
                // rather than the truncated edges.
                rect.right = (int) displayWidth;
                rect.bottom = (int) displayHeight;
                coverView.loadLocationsAsync(rect, displayWidth, displayHeight, locationInfo);
            }
        }

        if (rectCallback != null) {
            layoutRect = new Rect();
            // Top and bottom come from the image's visible rect. Left and right are replaced with
            // the image edges in this view's coordinates.
            imageView.getLocalVisibleRect(layoutRect);
            layoutRect.left = (int) minLeft;
            layoutRect.right = (int) maxRight;
            rectCallback.onRectChanged(layoutRect);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so the progress bar and image have measured sizes; this view
        // takes its own size from the specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = imageView.getDrawable();
        // A new size re-fits the current bitmap, because the earlier fit used the old measured
        // size.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            setImageDrawable(((BitmapDrawable) drawable).getBitmap());
        }
    }


    public void setImageDrawable(Bitmap bitmap) {
        // The measured size is 0 before the first measure, which gives a 0×0 display until
        // onSizeChanged runs this again.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        //获取图片的宽高
        float imgWidth = (float) bitmap.getWidth();
        float imgHeight = (float) bitmap.getHeight();

        // The loop keeps this width/height ratio, because both sides shrink by the same factor.
        float ss = imgWidth / imgHeight;
        // Starts at the full view width. With a 1000x800 view, a 2000x1000 image gives 1000x500
        // and no shrinking. A 1000x2000 image starts at 1000x2000 and after 46 steps of 0.98 ends
        // near 394.8x789.6.
        float scaledWidth = viewWidth;
        float scaledHeight;
        // shrink both sides by 2% per step until the image fits the view height
        for (scaledHeight = scaledWidth / ss; scaledHeight > viewHeight && viewHeight > 0; scaledHeight *= 0.98f) {
            scaledWidth *= 0.98f;
        }
        displayWidth = scaledWidth;
        displayHeight = scaledHeight;
        imageView.setImageBitmap(bitmap);
        Log.e(TAG, "setImageDrawable");
        // The layout pass that follows places the image and the cover using the new display size.
        requestLayout();
    }

    /**
     * Called at the end of each onLayout pass that does not return early.
     */
    public interface RectCallback {
        void onRectChanged(Rect rect);
    }

}
