package com.zenlanex.image;

/**
 * Told by ImageLoader how a load ended; onImageSize follows onSuccess with the image's intrinsic
 * size when a URL was loaded.
 */
public interface LoadCallback {
    void onSuccess();

    void onFailure();

    void onImageSize(int width, int height);
}
