package com.daldelix.littlebee.app.media;

/**
 * States of MediaPlayerView; PAPER is the prepared state.
 */
public enum PlayerState {
    UNINIT,
    ASYNC,
    PAPER,
    PLAYING,
    PAUSE,
    STOP
}
