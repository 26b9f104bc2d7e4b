package com.daldelix.littlebee.app.util;

public final class GeetestCallbacks {

    /**
     * Both methods have empty bodies, so calling them has no effect.
     */
    public static void notifySuccess(GeetestManager.GeetestCallback geetestCallback, int requestId, Object tag) {
    }

    public static void notifyFailure(GeetestManager.GeetestCallback geetestCallback, int requestId, Object tag) {
    }
}
