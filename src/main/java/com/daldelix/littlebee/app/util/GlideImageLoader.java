/*
 * Loads images into ImageViews as bitmaps through one lazily created shared instance that holds a
 * single Glide RequestManager and a single set of request options. Both loaders apply the same
 * options: centered inside the view, decoded as RGB_565, disk cache chosen automatically, memory
 * cache skipped, and sized to the screen dimensions from DensityUtils. loadUrl first turns the
 * given URL into an absolute one through UrlConfig, and loadFile wraps the path in a File. A
 * caller's RequestListener is attached to each load before it targets the view.
 */
package com.daldelix.littlebee.app.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.app.BeeApplication;

import java.io.File;

public class GlideImageLoader {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static GlideImageLoader instance;
    //请求配置
    private final RequestOptions requestOptions = new RequestOptions()
            .centerInside()
            .format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(true).override(DensityUtils.screenWidth, DensityUtils.screenHeight);
    /**
     * Bound to the application context, so loads are not tied to any one screen's lifecycle.
     */
    private final RequestManager requestManager = Glide.with(BeeApplication.getContext());

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void loadUrl(String url, ImageView imageView, Drawable placeholder, RequestListener<Bitmap> listener) {
        // The placeholder is written into the shared options, which each load applies to its own
        // request only, leaving the shared requestManager's defaults untouched.
        requestOptions.placeholder(placeholder);
        // Relative URLs are resolved by UrlConfig before Glide sees them, so callers can pass
        // server-relative paths.
        requestManager.asBitmap().load(UrlConfig.toAbsoluteUrl(url)).apply(requestOptions).addListener(listener).into(imageView);
    }

    @SuppressLint("CheckResult")
    public void loadFile(String path, ImageView imageView, Drawable placeholder, RequestListener<Bitmap> listener) {
        requestOptions.placeholder(placeholder);
        // The path is used as a local file, not a URL.
        requestManager.asBitmap().load(new File(path)).apply(requestOptions).addListener(listener).into(imageView);
    }

    public void release(){
    }
}
