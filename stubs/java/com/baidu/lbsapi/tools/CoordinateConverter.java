/*
 * Stand-in for CoordinateConverter of the Baidu panorama SDK's tools (not served on any registry
 * here). Here: latitude/longitude to spherical Mercator metres (x east, y north).
 */
package com.baidu.lbsapi.tools;

public final class CoordinateConverter {
    private static final double EARTH_RADIUS = 6378137;

    private CoordinateConverter() {
    }

    public static Point LLConverter2MC(double latitude, double longitude) {
        double x = EARTH_RADIUS * Math.toRadians(longitude);
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
        return new Point(x, y);
    }
}
