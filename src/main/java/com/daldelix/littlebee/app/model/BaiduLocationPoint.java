/*
 * Throttles location-driven requests for each caller key by remembering the last point that was
 * allowed through. isNeedRequest returns true for the first point under a key, or once the new
 * point lies farther than the limit from the remembered one, and then moves the remembered point
 * to it. clearKey removes the remembered point so the next check passes.
 */
package com.daldelix.littlebee.app.model;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Map;
import java.util.WeakHashMap;

public class BaiduLocationPoint {
    private static BaiduLocationPoint instance;
    /**
     * Static and shared by all keys. Because it is a WeakHashMap, an entry can disappear once its
     * key string is no longer referenced elsewhere, and the next call then counts as a first call.
     */
    private static Map<String, BDLocation> lastRequestMap = new WeakHashMap<>();

    public static BaiduLocationPoint getInstance() {
        synchronized (BaiduLocationPoint.class) {
            if (instance == null)
                instance = new BaiduLocationPoint();
        }
        return instance;
    }

    /**
     * The limit is 200 meters, as measured by DistanceUtil. The remembered point moves only when
     * true is returned, so small steps add up: two 150 m moves along a line measure 300 m from the
     * old point on the second call and return true.
     */
    public boolean isNeedRequest(String key, BDLocation point) {
        BDLocation oldPoint = lastRequestMap.get(key);
        if (oldPoint == null) {
            lastRequestMap.put(key, point);
            return true;
        }
        double distance = DistanceUtil.getDistance(new LatLng(point.getLatitude(), point.getLongitude()), new LatLng(oldPoint.getLatitude(), oldPoint.getLongitude()));
        // The comparison is strict, so a distance of exactly 200 returns false.
        if (distance > 200) {
            lastRequestMap.put(key, point);
            return true;
        } else
            return false;

    }

    /**
     * Works the same way as the two-argument form, but uses the caller's limitSpan instead of 200.
     */
    public boolean isNeedRequest(String key, BDLocation point, double limitSpan) {
        BDLocation oldPoint = lastRequestMap.get(key);
        if (oldPoint == null) {
            lastRequestMap.put(key, point);
            return true;
        }
        double distance = DistanceUtil.getDistance(new LatLng(point.getLatitude(), point.getLongitude()), new LatLng(oldPoint.getLatitude(), oldPoint.getLongitude()));
        if (distance > limitSpan) {
            lastRequestMap.put(key, point);
            return true;
        } else
            return false;
    }

    /**
     * After this, the next isNeedRequest call for the key returns true and stores a new starting
     * point.
     */
    public void clearKey(String key) {
        if (lastRequestMap.containsKey(key))
            lastRequestMap.remove(key);
    }

}
