package com.daldelix.littlebee.app.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zenlanex.glide.glide.Glide;
import com.zenlanex.rtbmvplib.basic.RequestManager;
import com.zenlanex.glide.glide.load.DecodeFormat;
import com.zenlanex.glide.glide.load.engine.DiskCacheStrategy;
import com.zenlanex.glide.glide.request.RequestListener;
import com.zenlanex.glide.glide.request.RequestOptions;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.app.BeeApplication;

import java.io.File;

/**
 * Shared image loader. Every load goes through one RequestOptions and one RequestManager built
 * from the application context. It decodes as RGB_565 and caps size at the screen dimensions read
 * when the instance is created.
 */
public class GlideImageLoader {
    private static GlideImageLoader instance;
    //请求配置
    private final RequestOptions requestOptions = new RequestOptions()
            .j()
            .format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.b)
            .T0(true).override(DensityUtils.screenWidth, DensityUtils.screenHeight);
    private final RequestManager requestManager = Glide.with(BeeApplication.getContext()).t(requestOptions);

    private GlideImageLoader() {
    }

    /**
     * Lazily creates the instance on first call. There is no locking.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void loadUrl(String url, ImageView imageView, Drawable placeholder, RequestListener<Bitmap> listener) {
        // The placeholder is written into the shared options, so it must be reapplied to the
        // manager before each load.
        requestOptions.K0(placeholder);
        requestManager.t(requestOptions);
        // Relative URLs are turned into absolute ones by UrlConfig before loading.
        requestManager.asBitmap().load(UrlConfig.toAbsoluteUrl(url)).f1(listener).into(imageView);
    }

    @SuppressLint("CheckResult")
    public void loadFile(String path, ImageView imageView, Drawable placeholder, RequestListener<Bitmap> listener) {
        requestOptions.K0(placeholder);
        requestManager.t(requestOptions);
        requestManager.asBitmap().load(new File(path)).f1(listener).into(imageView);
    }

    public void release(){
    }
}
