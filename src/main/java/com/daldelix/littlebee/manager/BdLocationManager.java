package com.daldelix.littlebee.manager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.location.BaiduLocationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The background job's use of the map SDK's location client: one shared BaiduLocationManager,
 * whose fixes go to the callbacks added here.
 */
public class BdLocationManager {
    private static BdLocationManager instance;
    private final BaiduLocationManager manager;
    private final Map<LocationCallback, BDAbstractLocationListener> listeners = new HashMap<>();

    public interface LocationCallback {
        void onLocation(BDLocation location, float speed);
    }

    private BdLocationManager() {
        manager = new BaiduLocationManager(BeeApplication.getContext());
    }

    public static synchronized BdLocationManager getInstance() {
        if (instance == null) {
            instance = new BdLocationManager();
        }
        return instance;
    }

    /**
     * A callback added again replaces its earlier registration, so removeCallback undoes it whole.
     */
    public void addCallback(LocationCallback callback) {
        removeCallback(callback);
        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // the SDK's fixes carry no speed here
                callback.onLocation(location, 0f);
            }
        };
        listeners.put(callback, listener);
        manager.registerListener(listener);
    }

    public void removeCallback(LocationCallback callback) {
        BDAbstractLocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.unregisterListener(listener);
        }
    }

    public void start() {
        manager.start();
    }

    public void stop() {
        manager.stop();
    }
}
