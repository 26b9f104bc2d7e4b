/*
 * Keeps one app-wide registration of a BatteryInfoReceiver for battery-change broadcasts. It holds
 * the receiver and the Context it was registered on, so unregister can undo exactly that
 * registration and then clear both fields.
 */
package com.daldelix.littlebee.main.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenlanex.rtbasiadatacol.CollectionEngin.BatteryInfoReceiver;

public class BatteryReceiverManager {
    private static BatteryReceiverManager instance;
    private BatteryInfoReceiver batteryReceiver;
    private Context context;

    public static BatteryReceiverManager getInstance() {
        if (instance == null) {
            instance = new BatteryReceiverManager();
        }
        return instance;
    }

    /**
     * Only the latest receiver and Context are kept, so pair each call with unregister before
     * registering again.
     */
    public void register(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryInfoReceiver();
        context.registerReceiver(batteryReceiver, filter);
    }

    public void unregister() {
        if (context != null && batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            context = null;
            batteryReceiver = null;
        }
    }
}
