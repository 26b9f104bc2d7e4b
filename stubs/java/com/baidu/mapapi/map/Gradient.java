/*
 * Stand-in for Gradient of the Baidu map SDK (not served on any registry here).
 * Here: the colours of a heat map and the intensity at which each starts.
 */
package com.baidu.mapapi.map;

public final class Gradient {
    final int[] colors;
    final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
