package com.zenlanex.rtbview.tilibrary.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a viewer image with Glide, showing the thumbnail first when there is one.
 */
public class ImageLoader {

    public interface Callback {
        void onFinish();
    }

    public void load(ImageView view, String url, @Nullable String thumbnailUrl, int placeholder, int error, Callback callback) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder).error(error);
        if (thumbnailUrl != null && !thumbnailUrl.equals(url)) {
            request = request.thumbnail(Glide.with(view).load(thumbnailUrl));
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onFinish();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onFinish();
                return false;
            }
        }).into(view);
    }
}
