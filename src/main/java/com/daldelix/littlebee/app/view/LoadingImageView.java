/*
 * Shows an image loaded through GlideImageLoader, with a centred loading spinner and an optional
 * tag label at the image's bottom-right corner. loadImage and loadImageAsync show the spinner and
 * start a load; their listeners hide it and pass the bitmap to setImageDrawable. setImageDrawable
 * fits the bitmap to the view's width, shrinks it until it fits the height, saves the fitted size
 * and reports the height to OnImageLoadedListener. onLayout then uses that saved size to centre
 * the image horizontally at the top of the view and to anchor the tag.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.GlideImageLoader;

public class LoadingImageView extends ViewGroup {
    private static final String TAG = "PointImageView";
    private float viewWidth, viewHeight, fitWidth, fitHeight;
    private TextView tagText;
    /**
     * Package visible so that ImageLoadListener can hide it when a load ends.
     */
    ProgressBar progressBar;
    public ImageView imageView;
    private OnImageLoadedListener callback;
    private GlideImageLoader imageLoader;
    private String pendingUrl = "";

    public LoadingImageView(@NonNull Context context) {
        super(context);
        initChildren();
    }

    public LoadingImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PointImageView);
        attributes.recycle();
        initChildren();
    }

    public interface OnBoundsListener {
        void onBounds(Rect rect);
    }

    public interface OnImageLoadedListener {
        void onFitHeight(int height);
    }

    private void initChildren() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress));
        LayoutParams imgr = new LayoutParams(DensityUtils.dp2px(30), DensityUtils.dp2px(30));
        progressBar.setVisibility(GONE);
        progressBar.setLayoutParams(imgr);
        tagText = new TextView(getContext());
        LayoutParams tagr = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagText.setLayoutParams(tagr);
        tagText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        tagText.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(6), DensityUtils.dp2px(10), DensityUtils.dp2px(6));
        addView(progressBar);//添加加载转圈
        addView(imageView);
        addView(tagText);
    }

    private void loadImageNow(String url) {
        progressBar.setVisibility(VISIBLE);
        // The default icon is the placeholder; ImageLoadListener leaves it in place if the load
        // fails.
        imageLoader.loadFile(url, imageView, ContextCompat.getDrawable(getContext(), R.drawable.default_image_icon), new ImageLoadListener(this));
    }

    @SuppressLint("CheckResult")
    public void loadImageAsync(String url) {
        if (imageLoader == null)
            imageLoader = GlideImageLoader.getInstance();
        try {
            // Posting delays the load until the image view's queue runs it, which is after the
            // calling code returns.
            imageView.post(() -> {
                loadImageNow(url);
            });
        } catch (Exception e) {
        }
    }

    @SuppressLint("CheckResult")
    public void loadImage(String url) {
        this.pendingUrl = "";
        if (imageLoader == null)
            imageLoader = GlideImageLoader.getInstance();
        try {
            progressBar.setVisibility(VISIBLE);
            // Unlike loadImageAsync, a failed load decodes the default icon and fits it the same
            // way as a real image.
            imageLoader.loadUrl(url, imageView, null, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    progressBar.setVisibility(GONE);
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.default_image_icon);
                    setImageDrawable(b);
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(GONE);
                    setImageDrawable(resource);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Refits the bitmap that is already shown, for example after the view's measured size changes;
     * it expects the drawable set by setImageBitmap, which is a BitmapDrawable.
     */
    public void refreshImage() {
        requestLayout();
        imageView.invalidate();
        Drawable dr = imageView.getDrawable();
        if (dr != null)
            setImageDrawable(((BitmapDrawable) dr).getBitmap());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float w = fitWidth, he = fitHeight;
        // viewWidth is the width saved by the last setImageDrawable, so the image stays centred on
        // that width until a new fit is made.
        float left = viewWidth / 2 - w / 2;
        float right = w + left;
        float bottom = he;
        w = r - l;
        w = w / 2;
        int h = b - t;
        h = h / 2;
        // Half of the 30dp spinner size, so the spinner sits at the centre of this view.
        int halft = DensityUtils.dp2px(15);
        progressBar.layout((int) (w - halft), (int) (h - halft),
                (int) (w + halft), (int) (h + halft));
        imageView.layout((int) left, 0, (int) right, (int) bottom);
        // The tag's right and bottom edges meet the fitted image's bottom-right corner.
        tagText.layout(
                (int) (right - tagText.getMeasuredWidth()),
                (int) (bottom - tagText.getMeasuredHeight()),
                (int) right, (int) bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring the children first gives tagText the measured size that onLayout reads.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setImageDrawable(Bitmap b) {
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        float bratio = ((float) b.getWidth()) / b.getHeight();
        // The image first takes the full view width; a 1000x500 view with a 400x400 bitmap starts
        // at 1000x1000.
        float fit_width = viewWidth, fit_height;
        fit_height = fit_width / bratio;
        // shrink both sides by 2% until the image fits the view height
        while (fit_height > viewHeight && viewHeight > 0) {
            fit_width *= 0.98f;
            fit_height *= 0.98f;
        }
        fitWidth = fit_width;
        fitHeight = fit_height;
        imageView.setImageBitmap(b);
        requestLayout();
        // The listener gets the fitted height, so callers can resize the area around the view to
        // match.
        if (callback != null) {
            callback.onFitHeight((int) fit_height);
        }
    }

    public void setTagView(String msg) {
        tagText.setText(msg);
        // Setting the background colour makes the tag visible once it has text; the layout request
        // makes onLayout reposition it for its new size.
        tagText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        requestLayout();
    }

    public void clearCache() {
        GlideImageLoader.getInstance().release();
    }

    public void setCallback(OnImageLoadedListener callback) {
        this.callback = callback;
    }
}
