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
 */
class ImageLoadListener implements RequestListener<Bitmap> {
    final LoadingImageView owner;

    ImageLoadListener(LoadingImageView view) {
        owner = view;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        owner.progressBar.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        owner.progressBar.setVisibility(View.GONE);
        owner.setImageDrawable(resource);
        return true;
    }
}
