/*
 * Stand-in for SpatialRelationUtil of the Baidu map SDK (not served on any registry here).
 * Here: whether a point lies within a circle, by great-circle distance.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /** True when point is at most radius metres from center. */
    public static boolean isCircleContainsPoint(LatLng center, int radius, LatLng point) {
        return DistanceUtil.getDistance(center, point) <= radius;
    }
}
