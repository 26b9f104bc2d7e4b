/*
 * Stand-in for Point of the Baidu panorama SDK's tools (not served on any registry here).
 * Here: a pair of coordinates x, y.
 */
package com.baidu.lbsapi.tools;

public final class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
