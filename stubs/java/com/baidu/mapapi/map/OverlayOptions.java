/*
 * Stand-in for OverlayOptions of the Baidu map SDK (not served on any registry here).
 * Here: the description of something to put on a map stand-in; BaiduMap.addOverlay turns it into
 * an Overlay, and the map view draws it in zIndex order.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;

public abstract class OverlayOptions {
    int zIndex;

    Overlay newOverlay(BaiduMap map) {
        return new Overlay(map, this);
    }

    abstract void draw(Canvas canvas, Projection projection, Overlay overlay, Context context);
}
