/*
 * Stand-in for ImageMarker of the Baidu panorama SDK (not served on any registry here).
 * Here: an image placed at a position and height in a panorama; the PanoramaView stand-in keeps
 * it but, having no panorama, shows it nowhere.
 */
package com.baidu.lbsapi.panoramaview;

import android.graphics.drawable.Drawable;

import com.baidu.lbsapi.tools.Point;

public final class ImageMarker {
    private Point markerPosition;
    private float markerHeight;
    private Drawable marker;

    public Point getMarkerPosition() {
        return markerPosition;
    }

    public void setMarkerPosition(Point position) {
        this.markerPosition = position;
    }

    public float getMarkerHeight() {
        return markerHeight;
    }

    public void setMarkerHeight(float height) {
        this.markerHeight = height;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }
}
