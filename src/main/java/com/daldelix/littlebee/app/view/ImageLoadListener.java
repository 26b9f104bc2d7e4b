package com.daldelix.littlebee.app.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener for loadImageAsync. Success hands the bitmap to the owner for fitting. Failure only
 * hides the spinner and keeps the placeholder. Returning true keeps Glide from setting the target
 * itself.
 * Also the Glide listener for loadImageFromCache; it holds its view strongly. On success the bitmap
 * goes through setImageDrawable, so the size and cover are computed.
 */
class ImageLoadListener implements RequestListener<Bitmap> {
    final LoadingImageView owner;
    final PointImageView pointImageView;

    ImageLoadListener(LoadingImageView view) {
        owner = view;
        pointImageView = null;
    }

    ImageLoadListener(PointImageView pointImageView) {
        this.pointImageView = pointImageView;
        owner = null;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (owner != null) {
            owner.progressBar.setVisibility(View.GONE);
            return true;
        }
        // Failure only hides the spinner: no size is set, and returning true keeps Glide from
        // setting the target.
        pointImageView.progressBar.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (owner != null) {
            owner.progressBar.setVisibility(View.GONE);
            owner.setImageDrawable(resource);
            return true;
        }
        pointImageView.progressBar.setVisibility(View.GONE);
        pointImageView.setImageDrawable(resource);
        return true;
    }
}
