package com.zenlanex.image;

/**
 * The listener form of LoadCallback: a failure goes to onFailed and the loaded size to onSize.
 */
public interface ImageCallback extends LoadCallback {
    void onSize(int w, int h);

    void onFailed();

    void onCleared();

    @Override
    default void onSuccess() {
    }

    @Override
    default void onFailure() {
        onFailed();
    }

    @Override
    default void onImageSize(int width, int height) {
        onSize(width, height);
    }
}
