/*
 * Holds a single registration of NetWorkStateReceiver for connectivity-change broadcasts. It
 * passes the caller's NetworkChangeListener through to the receiver and keeps the Context needed
 * to unregister.
 */
package com.daldelix.littlebee.main.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkStateManager {
    private final static String TAG = "d";

    private static NetworkStateManager instance;

    private NetWorkStateReceiver receiver;

    private Context context;

    public static NetworkStateManager getInstance() {
        if (instance == null) {
            instance = new NetworkStateManager();
        }
        return instance;
    }

    public void register(Context context, NetworkChangeListener listener) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call makes a fresh receiver, so its remembered network kind restarts and the first
        // broadcast after registering always reaches the listener.
        receiver = new NetWorkStateReceiver(listener);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Does nothing unless register has run since the last unregister.
     */
    public void unregister() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            context = null;
            receiver = null;
        }
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(boolean connected);
    }
}
