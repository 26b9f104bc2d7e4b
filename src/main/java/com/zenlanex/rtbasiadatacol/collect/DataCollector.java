package com.zenlanex.rtbasiadatacol.collect;

import android.content.Context;

import com.zenlanex.rtbasiadatacol.CollectionEngin;
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector;

import java.lang.ref.WeakReference;

/**
 * Starts the background collection the device report reads later: battery state and cell
 * updates.
 */
public class DataCollector {
    private final WeakReference<Context> context;

    private DataCollector(WeakReference<Context> context) {
        this.context = context;
    }

    public static DataCollector of(WeakReference<Context> context) {
        return new DataCollector(context);
    }

    public void start() {
        Context ctx = context.get();
        if (ctx != null) {
            // Registered anew on each start, so only one receiver stays registered.
            CollectionEngin.unregisterBatteryReceiver(ctx.getApplicationContext());
            CollectionEngin.registerBatteryReceiver(ctx.getApplicationContext());
        }
        CellInfoCollector.getInstance().startListening();
    }
}
