/*
 * Callback receiving a selected point's coordinates and its collect point id.
 */
package com.daldelix.littlebee.home.view.widget;

public interface PointCallback {
    void onPointSelected(float x, float y, String collectPointId);
}
