/*
 * Stand-in for MapStatusUpdate of the Baidu map SDK (not served on any registry here).
 * Here: a change of the camera; the parts it leaves out keep the map's current values.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }
}
