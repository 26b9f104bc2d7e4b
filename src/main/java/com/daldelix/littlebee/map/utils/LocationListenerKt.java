/*
 * Static notify helpers that each take a MapListener together with a location fix, address parts,
 * a bearing or nothing. Their bodies are empty, so calling them has no effect.
 */
package com.daldelix.littlebee.map.utils;

import com.baidu.location.BDLocation;

/**
 * 定位监听器
 */
public final class LocationListenerKt {

    public static void notifyLocationChanged(MapListener listener, BDLocation location) {
    }

    public static void notifyLocationReceived(MapListener listener, BDLocation location) {
    }

    public static void notifyAddress(MapListener listener, String province, String city, String district) {

    }

    public static void notifyBearing(MapListener listener, float bearing) {

    }

    public static void notifyFinished(MapListener listener) {
    }
}
