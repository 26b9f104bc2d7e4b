package com.daldelix.littlebee.app.media;

/**
 * What MediaPlayerView tells about its playback.
 */
public interface MediaPlayerListener {
    void onPrepared();

    void onError(String msg);

    void onPause();

    default void onBufferStart() {
    }

    default void onBufferEnd() {
    }

    default void onVideoEnd() {
    }

    default void onPlay() {
    }
}
