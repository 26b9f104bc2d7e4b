/*
 * Stand-in for MapStatus of the Baidu map SDK (not served on any registry here).
 * Here: the camera of a map stand-in: centre, zoom level, tilt and the visible bounds. A status
 * made by the Builder leaves out what was not set (target null, zoom or overlook NaN), and the
 * map keeps its current value for those.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float overlook;
    /** The area the map view shows; null in a status made by the Builder. */
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, float overlook, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
        this.bound = bound;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float overlook = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, overlook, null);
        }
    }
}
