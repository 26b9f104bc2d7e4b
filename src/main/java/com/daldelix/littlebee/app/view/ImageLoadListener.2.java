package com.daldelix.littlebee.app.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for loadImageFromCache; it holds its view strongly. On success the bitmap goes
 * through setImageDrawable, so the size and cover are computed.
 */
class ImageLoadListener implements RequestListener<Bitmap> {
    final PointImageView pointImageView;

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        pointImageView.progressBar.setVisibility(View.GONE);
        pointImageView.setImageDrawable(resource);
        return true;
    }

    ImageLoadListener(PointImageView pointImageView) {
        this.pointImageView = pointImageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Failure only hides the spinner: no size is set, and returning true keeps Glide from
        // setting the target.
        pointImageView.progressBar.setVisibility(View.GONE);
        return true;
    }
}
