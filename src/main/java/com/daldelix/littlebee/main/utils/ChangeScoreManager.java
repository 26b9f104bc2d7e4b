/*
 * Registers and later unregisters a ChangeScoreReceiver that hands score changes from
 * WebSocketManager broadcasts to a caller's listener. One instance holds the current receiver and
 * its Context.
 */
package com.daldelix.littlebee.main.utils;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public class ChangeScoreManager {
    private static ChangeScoreManager instance;
    private ChangeScoreReceiver receiver;
    private Context context;

    public static ChangeScoreManager getInstance() {
        if (instance == null) {
            instance = new ChangeScoreManager();
        }
        return instance;
    }

    public void register(Context context, ChangeScoreReceiver.ScoreChangeListener listener) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WebSocketManager.SCORE_CHANGE_ACTION);
        receiver = new ChangeScoreReceiver(listener);
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. WebSocketManager
        // sends it with setPackage set to this app's own package.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregister() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            context = null;
            receiver = null;
        }
    }
}
