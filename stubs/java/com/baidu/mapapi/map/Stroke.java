/*
 * Stand-in for Stroke of the Baidu map SDK (not served on any registry here).
 * Here: the outline of a polygon: width in pixels and colour.
 */
package com.baidu.mapapi.map;

public final class Stroke {
    final int width;
    final int color;

    public Stroke(int width, int color) {
        this.width = width;
        this.color = color;
    }
}
