/*
 * Loads URLs or /storage file paths into an image view with Glide through the static builder
 * returned by getInstance. Calls go in order: setImageView creates the loader on first use, the
 * setters write its fields, init turns them into request options, and load runs the request.
 * Options are built only once, so changing the mode, placeholder or error after the first init has
 * no effect.
 */
package com.zenlanex.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Shares one loader and one set of options across calls made through a single shared builder.
 */
public class SingleImageLoader {

    /**
     * Created lazily by getInstance and held statically, so every caller shares it and the loader
     * inside it.
     */
    public static SingleImageLoaderBuilder instance = null;
    int errorResId;
    int transformMode;
    int overrideResId;
    WeakReference<ImageView> imageViewRef;
    RequestOptions requestOptions;

    public static synchronized SingleImageLoaderBuilder getInstance() {
        if (instance == null) {
            instance = new SingleImageLoaderBuilder();
        }
        return instance;
    }


    /**
     * Builds options only while requestOptions is null; modes map as in ImageLoader, and since
     * nothing limits the value here, 0 or 5 falls to centerCrop.
     */
    private void initOptions() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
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
        }
    }


    public void load(String url) {

        if (imageViewRef.get() == null) {
            return;
        }

        // The manager is taken from the current image view on every load and is not kept.
        RequestManager requestManager = Glide.with(imageViewRef.get());


        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("/storage")) {
                File file = new File(url);
                // thumbnail(0.1f) shows a tenth-size version until the full image arrives.
                requestManager.load(file).thumbnail(0.1f).apply(requestOptions).into(imageViewRef.get());
            } else {
                requestManager.load(url).thumbnail(0.1f).apply(requestOptions).into(imageViewRef.get());
            }
        }

    }

    public static class SingleImageLoaderBuilder {

        private SingleImageLoader loader;

        /**
         * Each call replaces the view on the same shared loader; this is the only method that
         * creates the loader, so it must come before the setters, init and load.
         */
        public SingleImageLoaderBuilder setImageView(ImageView imageView) {
            if (loader == null) {
                loader = new SingleImageLoader();
            }

            loader.imageViewRef = new WeakReference<>(imageView);
            return this;
        }


        /**
         * Call after the setters: once options exist, later calls leave them unchanged.
         */
        public SingleImageLoaderBuilder init() {
            loader.initOptions();
            return this;
        }


        public void load(String url) {
            loader.load(url);
        }

        public SingleImageLoaderBuilder setTransformMode(int transformMode) {
            loader.transformMode = transformMode;
            return this;
        }

        public SingleImageLoaderBuilder setErrorResId(int errorResId) {
            loader.errorResId = errorResId;
            return this;
        }

        public SingleImageLoaderBuilder setOverrideResId(int overrideResId) {
            loader.overrideResId = overrideResId;
            return this;
        }
    }

}
