package com.daldelix.littlebee.utils;

import com.daldelix.littlebee.app.BeeApplication;

import app.util.NetworkExtKtKt;

/**
 * Whether the device has a connected network right now.
 */
public class NetworkManager {
    private static final NetworkManager instance = new NetworkManager();

    public static NetworkManager getInstance() {
        return instance;
    }

    public boolean isConnected() {
        return NetworkExtKtKt.isNetworkConnected(BeeApplication.getContext());
    }

    public boolean isAvailable() {
        return isConnected();
    }
}
