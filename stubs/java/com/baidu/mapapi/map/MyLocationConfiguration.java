/*
 * Stand-in for MyLocationConfiguration of the Baidu map SDK (not served on any registry here).
 * Here: how a map stand-in shows the device's location: in FOLLOWING mode the map centres on each
 * location it is given, in NORMAL mode it only draws the location dot.
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    final LocationMode mode;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.mode = mode;
    }

    public enum LocationMode {
        NORMAL, FOLLOWING
    }
}
