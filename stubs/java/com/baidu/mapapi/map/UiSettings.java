/*
 * Stand-in for UiSettings of the Baidu map SDK (not served on any registry here).
 * Here: the map stand-in's only gesture is dragging to pan (taps on markers always work); these
 * switches turn dragging on and off. Zoom, rotate and tilt gestures do not exist on the plain
 * surface, so their switches change nothing.
 */
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean scrollEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
