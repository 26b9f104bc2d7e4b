/*
 * Converts between LatLng and Point2 on a square world of side worldSize using spherical Mercator.
 * toLatLng inverts toPoint, and y grows southward.
 */
package com.daldelix.littlebee.map.clusterutil.projection;

import com.baidu.mapapi.model.LatLng;

/** 墨卡托投影工具类。 */
public class MercatorProjection {
  final double worldSize;

  public MercatorProjection(double worldSize) {
    this.worldSize = worldSize;
  }

  public LatLng toLatLng(Point2 point) {
    double x = point.x / worldSize - 0.5;
    double lng = x * 360;

    double y = .5 - (point.y / worldSize);
    double lat = 90 - 360 * Math.atan(Math.exp(-y * 2 * Math.PI)) / Math.PI;

    return new LatLng(lat,lng);
  }

  public Point2 toPoint(LatLng latLng) {
    double x = latLng.longitude / 360 + .5;
    double siny = Math.sin(Math.toRadians(latLng.latitude));
    // Latitude 0 gives y = worldSize/2; at ±90 degrees siny is ±1 and the log term becomes
    // infinite.
    double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;

    return new Point2(x * worldSize, y * worldSize);
  }
}
