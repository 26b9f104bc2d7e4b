/*
 * Stand-in for Marker of the Baidu map SDK (not served on any registry here).
 * Here: an icon at a position (or pinned to a screen point) on a map stand-in, with the extra
 * info it was made with; a tap on its icon goes to the map's OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options);
        this.position = options.position;
    }

    public Bundle getExtraInfo() {
        return ((MarkerOptions) options).extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.invalidate();
    }

    /** No animation is set on markers here, so there is nothing to play. */
    public void startAnimation() {
    }
}
