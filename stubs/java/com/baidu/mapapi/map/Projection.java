/*
 * Stand-in for Projection of the Baidu map SDK (not served on any registry here).
 * Here: Web-Mercator projection between coordinates and the map view's pixels, for the camera at
 * the time it was asked for; the world is 256 * 2^zoom pixels wide, the target at the view's
 * centre.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final double worldSize;
    private final double centerX, centerY;
    private final int width, height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.worldSize = 256 * Math.pow(2, zoom);
        this.width = width;
        this.height = height;
        this.centerX = worldX(target);
        this.centerY = worldY(target);
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng) - centerX + width / 2.0),
                (int) Math.round(worldY(latLng) - centerY + height / 2.0));
    }

    LatLng fromScreenLocation(double x, double y) {
        double wx = x - width / 2.0 + centerX, wy = y - height / 2.0 + centerY;
        double lng = (wx / worldSize - 0.5) * 360;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - wy / worldSize) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    private double worldX(LatLng latLng) {
        return (latLng.longitude / 360 + 0.5) * worldSize;
    }

    private double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
