/*
 * Loads images into an ImageView with Glide, set up once through the nested builder and then run
 * by one of several load methods. The builder collects a host (fragment, activity or view), a
 * weakly held target view, placeholder and error resources, a decode format, a transform mode and
 * an optional callback, and build copies them into a new loader. Each load method picks a request
 * manager from the host, turns the stored settings into request options, starts the request and
 * reports success or failure to the callback. Without a host every load method throws; without an
 * image view most of them return without loading.
 */
package com.zenlanex.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ImageLoader {
    private Activity activity;
    private Fragment fragment;
    private View hostView;
    private WeakHashMap<Object, Object> tagMap;
    /**
     * Held weakly so the loader itself does not keep the view alive; most load methods re-read it
     * and return when it has been cleared.
     */
    private WeakReference<ImageView> imageViewRef;
    /**
     * Drawable resource shown on failure; 0 means none is set.
     */
    private int errorResId;
    /**
     * 1 is centerCrop, 2 centerInside, 3 fitCenter and 4 circleCrop in the load switches;
     * loadIntoView ignores it and always uses circleCrop.
     */
    private int transformMode=1;
    /**
     * Passed to Glide as the placeholder resource, shown while a request runs; 0 means none.
     */
    private int overrideResId;
    /**
     * Null makes each load fall back to PREFER_RGB_565.
     */
    private DecodeFormat decodeFormat;
    /**
     * Optional; every listener and target checks it for null before calling it.
     */
    private LoadCallback callback;


    /**
     * Loads a string source into the image view, treating strings that start with /storage as
     * local file paths, with the stored format, transform, placeholder and error.
     */
    public void load(String url) {
        RequestManager requestManager;

        // Host precedence is fragment, then activity, then view; this runs before the URL check,
        // so a loader with no host throws even for an empty URL.
        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else {
            if (hostView != null) {
                requestManager = Glide.with(hostView);
            } else {
                throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
            }
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (imageViewRef == null) {
            return;
        }

        // Read once into a local so the view cannot be cleared between this null check and into().
        ImageView mImageView = imageViewRef.get();
        if (mImageView == null) {
            return;
        }

        BaseRequestOptions requestOptions;

        if (decodeFormat != null) {
            requestOptions = new RequestOptions().format(decodeFormat);
        } else {
            // PREFER_RGB_565 uses two bytes per pixel instead of four for ARGB_8888, halving
            // bitmap memory at the cost of colour depth and alpha.
            requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        }

        // The builder limits the mode to 1 through 4, so these four cases cover every value it can
        // produce; e.g. 3 gives fitCenter.
        switch (transformMode) {
            case 1:
                requestOptions.centerCrop();
                break;
            case 2:
                requestOptions.centerInside();
                break;
            case 3:
                requestOptions.fitCenter();
                break;
            case 4:
                requestOptions.circleCrop();
                break;
            default:
                requestOptions.centerCrop();
                break;
        }


        if (overrideResId != 0) {
            requestOptions.placeholder(overrideResId);
        }

        if (errorResId != 0) {
            requestOptions.error(errorResId);
        }

        // A /storage path is wrapped in a File before loading; any other string is handed to Glide
        // as it is.
        if(url.startsWith("/storage")){
            File file = new File(url);
            requestManager.load(file)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            // Returning false lets Glide go on to put the error drawable into the
                            // view itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            // Returning false lets Glide set the loaded drawable on the view as
                            // usual.
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(mImageView);
        } else {
            requestManager.load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (callback != null) {
                                callback.onSuccess();
                                // Only this string branch reports the intrinsic size; for /storage
                                // files onImageSize is not called.
                                callback.onImageSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            }
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(mImageView);
        }

    }


    // Loads through a custom target sized to the image view, falling back to the error resource.
    public void loadIntoView(String imageUrl) {
        RequestManager requestManager;
        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else {
            if (hostView != null) {
                requestManager = Glide.with(hostView);
            } else {
                throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
            }
        }

        // The literal text "null" counts as a missing URL; the error resource, if any, is then
        // shown directly with no Glide request.
        if (imageUrl == null || "null".equals(imageUrl) || "".equals(imageUrl)) {
            if (imageViewRef.get() != null) {
                if (errorResId != 0) {
                    imageViewRef.get().setImageDrawable(ContextCompat.getDrawable(imageViewRef.get().getContext(), errorResId));
                }
            }

            return;
        }

        if (imageViewRef == null) {
            return;
        }
        final ImageView mImageView = imageViewRef.get();
        if (mImageView == null) {
            return;
        }

        // Circle crop is set here regardless of the builder's transform mode.
        BaseRequestOptions requestOptions = new RequestOptions().circleCrop();

        if (decodeFormat != null) {
            requestOptions.format(decodeFormat);
        } else {
            requestOptions.format(DecodeFormat.PREFER_RGB_565);
        }


        // The error resource is also passed to placeholder here. A nonzero overrideResId is passed to placeholder
        // afterwards, so it is the last argument placeholder receives when both are set.
        if (errorResId != 0) {
            requestOptions.placeholder(errorResId);
            requestOptions.error(errorResId);
        }

        if (overrideResId != 0) {
            requestOptions.placeholder(overrideResId);
        }
        // Decodes at the view's size at call time, so the result matches the view only once it has
        // been laid out.
        requestOptions.override(imageViewRef.get().getWidth(), imageViewRef.get().getHeight());

        // thumbnail(0.5F) also runs a half-size request of the same source and shows it until the
        // full image arrives.
        requestManager.load(imageUrl)
                .thumbnail(0.5F)
                .apply(requestOptions)
                .into(new com.bumptech.glide.request.target.ViewTarget<ImageView, Drawable>(mImageView) {

                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        imageViewRef.get().setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        // Glide passes the error drawable when one was set; the errorResId lookup
                        // covers a null one.
                        if (errorDrawable != null) {
                            imageViewRef.get().setImageDrawable(errorDrawable);
                        } else {
                            if (errorResId != 0) {
                                imageViewRef.get().setImageDrawable(ContextCompat.getDrawable(mImageView.getContext(), errorResId));
                            }
                        }
                    }
                });
    }

    /**
     * Loads a File with the stored settings into a SimpleTarget that is not bound to the view, so
     * its callbacks set the drawable themselves; the file is not checked for null or existence
     * here.
     */
    public void loadFile(final File file) {
        RequestManager requestManager;

        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else {
            if (hostView != null) {
                requestManager = Glide.with(hostView);
            } else {
                throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
            }
        }

        if (imageViewRef == null) {
            return;
        }

        final ImageView imageView = imageViewRef.get();
        if (imageView == null) {
            return;
        }

        BaseRequestOptions requestOptions;
        if (decodeFormat != null) {
            requestOptions = new RequestOptions().format(decodeFormat);
        } else {
            requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        }

        switch (transformMode) {
            case 1:
                requestOptions.centerCrop();
                break;
            case 2:
                requestOptions.centerInside();
                break;
            case 3:
                requestOptions.fitCenter();
                break;
            case 4:
                requestOptions.circleCrop();
                break;
            default:
                requestOptions.centerCrop();
                break;
        }


        // Here error is set before placeholder; the two calls touch different options, so the
        // order does not change the result.
        if (errorResId != 0) {
            requestOptions.error(errorResId);
        }

        if (overrideResId != 0) {
            requestOptions.placeholder(overrideResId);
        }

        // No listener is attached; the target's two overrides are the only place the callback is
        // fired.
        requestManager.load(file)
                .apply(requestOptions)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        // imageView is the strong local captured from the weak reference, so the
                        // target keeps the view reachable until the request ends.
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                        // The scale type stays CENTER_INSIDE for later loads into the same view; a
                        // null errorDrawable clears the image.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setImageDrawable(errorDrawable);
                    }
                });

    }

    /**
     * Loads a drawable resource id with fixed options; the builder's transform, placeholder, error
     * resource and decode format are not used here.
     */
    public void loadResource(int resource) {

        // The error image is the platform stat_notify_error drawable; RESOURCE caches only the
        // decoded, transformed result on disk, and HIGH priority asks Glide to run this request
        // ahead of normal ones.
        RequestOptions requestOptions = new RequestOptions().centerCrop().error(android.R.drawable.stat_notify_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestManager requestManager;
        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else {
            if (hostView != null) {
                requestManager = Glide.with(hostView);
            } else {
                throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
            }
        }

        // Only the reference is checked here, not the view it points to.
        if (imageViewRef != null) {
            requestManager.load(resource).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return false;
                }
            }).apply(requestOptions).into(imageViewRef.get());
        }

    }

    /**
     * Silences the lint warning for the options calls below, whose return values are dropped; the
     * method loads like load but at a fixed size and with a smaller thumbnail.
     */
    @SuppressLint("CheckResult")
    public void loadResized(String url, int width, int height) {
        RequestManager requestManager;

        if (fragment != null) {
            requestManager = Glide.with(fragment);
        } else if (activity != null) {
            requestManager = Glide.with(activity);
        } else {
            if (hostView != null) {
                requestManager = Glide.with(hostView);
            } else {
                throw new NullPointerException("ImageLoader need mContext ,Activity or Fragment or View");
            }
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (imageViewRef == null) {
            return;
        }

        ImageView mImageView = imageViewRef.get();
        if (mImageView == null) {
            return;
        }

        BaseRequestOptions requestOptions;
        if (decodeFormat != null) {
            requestOptions = new RequestOptions().format(decodeFormat);
        } else {
            requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        }

        //实质显示图片的大小是按给定的大小
        requestOptions.override(width, height);

        // With the override set above, mode 1 and a size of 200 by 100 gives an image
        // center-cropped to exactly 200 by 100 pixels.
        switch (transformMode) {
            case 1:
                requestOptions.centerCrop();
                break;
            case 2:
                requestOptions.centerInside();
                break;
            case 3:
                requestOptions.fitCenter();
                break;
            case 4:
                requestOptions.circleCrop();
                break;
            default:
                requestOptions.centerCrop();
        }


        if (overrideResId != 0) {
            requestOptions.placeholder(overrideResId);
        }

        if (errorResId != 0) {
            requestOptions.error(errorResId);
        }

        if (url.startsWith("/storage")) {
            File file = new File(url);
            // thumbnail(0.2f) runs a second request at a fifth of the target size, e.g. 40 by 20
            // for 200 by 100, shown until the full one is ready.
            requestManager.load(file)
                    .thumbnail(0.2f)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(mImageView);
        } else {
            requestManager.load(url)
                    .thumbnail(0.2f)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (callback != null) {
                                // Unlike load, this method does not report the image size.
                                callback.onSuccess();
                            }
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(mImageView);
        }

    }

    /**
     * Holds settings in fields that mirror ImageLoader's; the many short methods after the setters
     * are aliases that forward to them.
     */
    public static class ImageLoaderBuilder {
        private Activity activity;
        private Fragment fragment;
        private View view;
        private WeakHashMap<Object, Object> tagMap;
        private WeakReference<ImageView> imageViewRef;
        private int errorResId;
        private int transformMode=1;
        private int overrideResId;
        private DecodeFormat decodeFormat;
        private LoadCallback callback;

        public ImageLoaderBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public ImageLoaderBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public ImageLoaderBuilder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public ImageLoaderBuilder setTagMap(WeakHashMap<Object, Object> tagMap) {
            this.tagMap = tagMap;
            return this;
        }

        /**
         * A null view is ignored, so a reference set earlier stays in place.
         */
        public ImageLoaderBuilder setImageView(ImageView imageView) {
            if (null != imageView) {
                imageViewRef = new WeakReference<>(imageView);
            }
            return this;
        }

        public ImageLoaderBuilder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ImageLoaderBuilder setTransformMode(int transformMode) {
            // Out-of-range modes become 1, e.g. 0 or 5 gives centerCrop.
            if (transformMode < 1 || transformMode > 4) {
                transformMode = 1;
            }
            this.transformMode = transformMode;
            return this;
        }

        public ImageLoaderBuilder setOverrideResId(int overrideResId) {
            this.overrideResId = overrideResId;
            return this;
        }

        public ImageLoaderBuilder setDecodeFormat(DecodeFormat decodeFormat) {
            this.decodeFormat = decodeFormat;
            return this;
        }

        /**
         * Alias for setOverrideResId, so the resource becomes the placeholder.
         */
        public ImageLoaderBuilder placeholder(int resId) {
            return setOverrideResId(resId);
        }

        public ImageLoaderBuilder imageView(ImageView imageView) {
            return setImageView(imageView);
        }

        public ImageLoaderBuilder targetView(View view) {
            return setView(view);
        }

        public ImageLoaderBuilder with(View view) {
            return setView(view);
        }

        public ImageLoaderBuilder attach(Activity activity) {
            return setActivity(activity);
        }

        public ImageLoaderBuilder from(Activity activity) {
            return setActivity(activity);
        }

        public ImageLoaderBuilder context(Activity activity) {
            return setActivity(activity);
        }

        public ImageLoaderBuilder into(ImageView imageView) {
            return setImageView(imageView);
        }

        public ImageLoaderBuilder target(ImageView imageView) {
            return setImageView(imageView);
        }

        public ImageLoaderBuilder error(int resId) {
            return setErrorResId(resId);
        }

        public ImageLoaderBuilder mode(int transformMode) {
            return setTransformMode(transformMode);
        }

        public ImageLoaderBuilder transform(int transformMode) {
            return setTransformMode(transformMode);
        }

        /** The image shown while loading and on failure. */
        public ImageLoaderBuilder loadResource(int resId) {
            return setOverrideResId(resId).setErrorResId(resId);
        }

        /**
         * This overload sets the host view, not a placeholder image.
         */
        public ImageLoaderBuilder placeholder(View view) {
            return setView(view);
        }

        public ImageLoaderBuilder host(View view) {
            return setView(view);
        }

        public ImageLoaderBuilder setCallback(LoadCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new loader from the current settings, so the builder can be changed
         * and built again.
         */
        public ImageLoader build() {
            return new ImageLoader(activity, fragment, view, imageViewRef, errorResId, overrideResId, decodeFormat, transformMode,callback);
        }
    }

    private ImageLoader() {
        transformMode=1;
    }

    private ImageLoader(Activity activity, Fragment fragment, View view, WeakReference<ImageView> imageViewRef, int errorResId, int overrideResId, DecodeFormat decodeFormat, int transformMode,LoadCallback callback) {
        this.transformMode = transformMode;
        this.hostView = view;

        this.errorResId = errorResId;

        this.activity = activity;
        this.fragment = fragment;

        this.overrideResId = overrideResId;
        this.imageViewRef = imageViewRef;
        this.decodeFormat = decodeFormat;
        this.callback=callback;
    }

    /**
     * Entry point: chain setters on the returned builder, then call build and one of the load
     * methods.
     */
    public static ImageLoaderBuilder builder() {
        return new ImageLoaderBuilder();
    }
}
